/*
 * Activity result contract for a multi-select image chooser: createIntent ignores its input, and
 * parseResult turns the returned clip data, or the single Uri, into a list of at most count items.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to count images and returns their Uris; none when the pick is cancelled.
 */
public final class PickPicturesContract extends ActivityResultContract<Object, List<Uri>> {

    public final int count;

    public PickPicturesContract(int count) {
        this.count = count;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        // A cancelled result, or one without data, gives an empty list and never null;
        // PicturePickCallback checks for that empty list.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return uris;
        }
        ClipData clip = intent.getClipData();
        if (clip != null) {
            // Stops at count even when more images were chosen; for example, with count 3 and five
            // images picked, only the first three are kept.
            for (int i = 0; i < clip.getItemCount() && uris.size() < count; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }
}
