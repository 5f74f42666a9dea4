/*
 * Runnable that, when run, calls a static method of hm on the stored target: g when what is 0, and
 * q for every other value.
 */
package unnamed;

final public class DelayedCallback implements Runnable {
    public final int what;
    public final com.ironsource.hm target;
    public DelayedCallback(com.ironsource.hm target, int what) {
        this.what = what;
        this.target = target;
    }

    @Override public final void run() {
        switch (what) {
        case 0: com.ironsource.hm.g(target); break;
        default: com.ironsource.hm.q(target); break;
        }
    }
}
