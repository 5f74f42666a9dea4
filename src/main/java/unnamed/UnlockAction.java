/*
 * Implemented by SettingsUnlockAction and run by UnlockCallback.onPass.
 */
package unnamed;

/**
 * What runs once the unlock pattern has been drawn right.
 */
public interface UnlockAction {
    void onUnlock();
}
