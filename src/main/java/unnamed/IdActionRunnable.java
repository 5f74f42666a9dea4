/*
 * Runnable that calls one of three static methods on the held target, picked by kind; any kind
 * other than 0 or 1 takes the default call.
 */
package unnamed;

public final class IdActionRunnable implements Runnable {
    public final int kind;

    public final com.ironsource.id target;

    public IdActionRunnable(com.ironsource.id target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.ironsource.id.M(this.target);
                return;
            case 1:
                com.ironsource.id.N(this.target);
                return;
            default:
                com.ironsource.id.L(this.target);
                return;
        }
    }
}
