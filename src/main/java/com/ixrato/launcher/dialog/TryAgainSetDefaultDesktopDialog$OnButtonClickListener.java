package com.ixrato.launcher.dialog;

/**
 * Callback for the retry dialog's OK button; skipped when none is set.
 */
public interface TryAgainSetDefaultDesktopDialog$OnButtonClickListener {
    void onButtonClick();
}
