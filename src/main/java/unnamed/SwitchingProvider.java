/*
 * Provider whose invoke result depends on kind: 0 returns the stored argument cast to
 * ConnectionTarget, and any other value builds a new BaseInputConnection on the InputHost's view
 * with full editing off, once per call.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;

public final class SwitchingProvider extends LambdaBase implements Provider {

    public final int kind;
    public final Object argument;

    public SwitchingProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        switch (i) {
            case 0:
                return (ConnectionTarget) obj;
            default:
                return new BaseInputConnection(((InputHost) obj).view, false);
        }
    }
}
