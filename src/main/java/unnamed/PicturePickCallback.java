/*
 * Result callback that replaces the activity's picture cache and loaded pictures with copies of
 * the picked Uris, saved as cache_0, cache_1 and so on, then starts the picture task again.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Copies the picked pictures into the effect's folder as its picture cache, loads them, and builds
 * the preview from them. A cancelled pick changes nothing.
 */
public final class PicturePickCallback implements ActivityResultCallback<List<Uri>> {

    public final PictureEffectSettingActivity activity;

    public final int count;

    public PicturePickCallback(PictureEffectSettingActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void onActivityResult(List<Uri> uris) {
        // An empty list means the pick was cancelled; returning here keeps the current pictures.
        if (uris.isEmpty()) {
            return;
        }
        // Both lists are cleared together so that they stay index-aligned with the new picks.
        activity.pictureCache.clear();
        activity.loadedPictures.clear();
        for (int i = 0; i < uris.size() && i < count; i++) {
            String cache = activity.picturePath + File.separator + "cache_" + i;
            // try-with-resources closes both streams even when the copy fails.
            try (InputStream in = activity.getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(cache)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A Uri that cannot be copied is skipped, and later copies keep their own index;
                // if copy 1 fails, the caches are cache_0 and cache_2.
                continue;
            }
            activity.pictureCache.add(cache);
            activity.loadedPictures.add(BitmapFactory.decodeFile(cache));
        }
        activity.startLoadingTask();
    }
}
