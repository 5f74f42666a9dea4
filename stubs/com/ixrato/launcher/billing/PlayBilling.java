package com.ixrato.launcher.billing;

/**
 * Stand-in for the store's billing service, which this build does not have: it answers that
 * premium is not purchased. Only a test's own call to setPurchasedForTest changes that.
 */
public final class PlayBilling {

    /**
     * Static, and nothing here resets it between tests.
     */
    private static boolean purchased;

    public static boolean isPremiumPurchased() {
        return purchased;
    }

    public static void setPurchasedForTest(boolean value) {
        purchased = value;
    }
}
