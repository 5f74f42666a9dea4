/*
 * Subclass of xs0 that only passes its zs0 provider to the superclass constructor.
 */
package unnamed;

public final class SignalWrapper extends ads_mobile_sdk.xs0 {
    public SignalWrapper(ads_mobile_sdk.zs0 provider) {
        super(provider);
    }
}
