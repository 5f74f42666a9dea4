/*
 * Holds one static descriptor, built once when the class loads.
 */
package unnamed;

public abstract class ProtoDescriptors {
    public static final ads_mobile_sdk.ek1 descriptor = new ads_mobile_sdk.ek1(ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.MESSAGE, ads_mobile_sdk.uq0.p());
}
