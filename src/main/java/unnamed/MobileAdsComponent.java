/*
 * Subclass that only forwards its five constructor arguments unchanged to the superclass
 * constructor and adds no members of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsComponent extends ads_mobile_sdk.ei1 {
    public MobileAdsComponent(ads_mobile_sdk.wt2 parentComponent, ads_mobile_sdk.gd3 configuration, ads_mobile_sdk.kv0 clock, CoroutineScope coroutineScope, ads_mobile_sdk.hq0 errorHandler) {
        super(parentComponent, configuration, clock, coroutineScope, errorHandler);
    }
}
