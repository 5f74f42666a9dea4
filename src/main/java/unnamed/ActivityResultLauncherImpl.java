/*
 * Launches and unregisters one key in an ActivityResultRegistry, carrying the contract used for
 * that key. launch reads the request code the registry holds for the key, marks the key as
 * launched, and passes the contract, input and options to the registry's onLaunch; unregister
 * hands the key back to the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher {
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ActivityResultLauncherImpl(ActivityResultRegistry activityResultRegistry, String str, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    @Override
    public final void launch(Object obj, ActivityOptionsCompat activityOptions) {
        ActivityResultRegistry activityResultRegistry = this.registry;
        ArrayList launchedKeys = activityResultRegistry.launchedKeys;
        LinkedHashMap keyToRc = activityResultRegistry.keyToRc;
        String str = this.key;
        Object obj2 = keyToRc.get(str);
        ActivityResultContract activityResultContract = this.contract;
        // No request code means the key is not registered, so control falls to the error report
        // below.
        if (obj2 != null) {
            int intValue = ((Number) obj2).intValue();
            // Added before onLaunch and removed again if onLaunch throws, so a failed launch does
            // not leave the key marked as launched.
            launchedKeys.add(str);
            try {
                activityResultRegistry.onLaunch(intValue, activityResultContract, obj, activityOptions);
                return;
            } catch (Exception e) {
                launchedKeys.remove(str);
                throw e;
            }
        }
        Preconditions.reportError("Attempting to launch an unregistered ActivityResultLauncher with contract ", activityResultContract, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }

    @Override
    public final void unregister() {
        this.registry.unregister(this.key);
    }
}
