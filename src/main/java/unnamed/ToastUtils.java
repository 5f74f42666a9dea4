/*
 * Two makeText overloads that differ only in argument order. Both build the toast without showing
 * it, so callers must call show.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }
}
