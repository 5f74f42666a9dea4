/*
 * Wraps a WorkerWrapper as a Callable whose call() depends on taskIndex: index 0 returns
 * WorkerWrapper.c(wrapper), and every other index returns WorkerWrapper.a(wrapper).
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
    public final int taskIndex;
    public final WorkerWrapper wrapper;

    public WorkerCallable(WorkerWrapper wrapper, int taskIndex) {
        this.taskIndex = taskIndex;
        this.wrapper = wrapper;
    }

    @Override
    public final Object call() {
        int taskIndex = this.taskIndex;
        WorkerWrapper wrapper = this.wrapper;
        switch (taskIndex) {
            case 0:
                return WorkerWrapper.c(wrapper);
            default:
                return WorkerWrapper.a(wrapper);
        }
    }
}
