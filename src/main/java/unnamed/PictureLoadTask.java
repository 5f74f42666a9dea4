/*
 * Background step that decodes each cache path, adds each decoded bitmap to toLoad and its path to
 * the activity's pictureCache, then posts applyLiveEffectItem and the dialog dismissal to the main
 * thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AlertDialog;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.util.ArrayList;

/**
 * Loads the cached pictures in the background (kind 3), then on the main thread gives the preview
 * its effect item and closes the loading dialog.
 */
public final class PictureLoadTask implements Runnable {

    public final PictureEffectSettingActivity activity;
    public final String[] caches;
    public final ArrayList toLoad;
    public final AlertDialog dialog;
    public final int kind;

    public PictureLoadTask(PictureEffectSettingActivity activity, String[] caches, ArrayList toLoad, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.caches = caches;
        this.toLoad = toLoad;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null caches array, which PictureEffectPrefs returns when nothing is stored, loads
        // nothing but still updates the preview.
        if (caches != null) {
            for (String cache : caches) {
                Bitmap picture = BitmapFactory.decodeFile(cache);
                // Files that fail to decode are skipped in both lists, so toLoad and pictureCache
                // keep the same length and order.
                if (picture != null) {
                    toLoad.add(picture);
                    activity.pictureCache.add(cache);
                }
            }
        }
        activity.runOnUiThread(() -> {
            activity.applyLiveEffectItem();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }
}
