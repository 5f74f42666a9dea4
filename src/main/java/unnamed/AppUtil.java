/*
 * Ties whether ads show to the purchase check in PlayBilling.
 */
package unnamed;

import com.ixrato.launcher.billing.PlayBilling;

public final class AppUtil {

    /** Ads are off only for a premium user. */
    public static boolean isAdDisabled() {
        return PlayBilling.isPremiumPurchased();
    }
}
