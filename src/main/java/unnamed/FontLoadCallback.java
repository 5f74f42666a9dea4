/*
 * Reacts to font loading results by marking the helper's text width as stale and telling its
 * listener, if one is still available, that the text size changed.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends TypefaceCallback {
    public final TextWidthHelper helper;

    public FontLoadCallback(TextWidthHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        TextWidthHelper helper = this.helper;
        helper.textWidthDirty = true;
        // delegate.get() can return null, in which case no notification is sent.
        TextSizeListener listener = (TextSizeListener) helper.delegate.get();
        if (listener != null) {
            listener.onTextSizeChange();
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
        // A font resolved synchronously returns here without marking or notifying; only later
        // arrivals and failures trigger a refresh.
        if (resolvedSynchronously) {
            return;
        }
        TextWidthHelper helper = this.helper;
        helper.textWidthDirty = true;
        TextSizeListener listener = (TextSizeListener) helper.delegate.get();
        if (listener != null) {
            listener.onTextSizeChange();
        }
    }
}
