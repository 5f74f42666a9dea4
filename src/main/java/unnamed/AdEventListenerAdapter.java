/*
 * Turns ad lifecycle callbacks into task objects and passes each one, with the owning controller,
 * to the static AdController.dispatch; every callback except onAdMetaChanged produces a task.
 */
package unnamed;

public final class AdEventListenerAdapter implements AdEventListener {
    public final AdController owner;
    public AdEventListenerAdapter(AdController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        TaskRunnable r = new TaskRunnable(3, this);
        AdController.dispatch(owner, r);
    }

    @Override
    public final void onAdOpened() {
        ClosedTask r = new ClosedTask(4, this);
        AdController.dispatch(owner, r);
    }

    @Override
    public final void onAdClosed() {
        LoadTask r = new LoadTask(1, this);
        AdController.dispatch(owner, r);
    }

    @Override
    public final void onAdFailed(final AdLoadError error) {
        // The load error is handed to the task so it reaches the controller along with the event.
        FailureTask r = new FailureTask(5, this, error);
        AdController.dispatch(owner, r);
    }

    /**
     * Metadata changes are dropped here; no task is built or dispatched.
     */
    @Override
    public final void onAdMetaChanged(final AdError error) {
    }

    @Override
    public final void onAdClicked() {
        ClickTask r = new ClickTask(3, this);
        AdController.dispatch(owner, r);
    }
}
