/*
 * A Runnable for a worker thread that works directly on the activity's lists: it rebuilds
 * processedPictures and pictureFiles from loadedPictures, saves every choice when kind is 0, then
 * posts the UI step. It indexes loadedPictures and shapeList by position, so those lists must not
 * change while it runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Makes the effect's picture files in the background: picture_disc frames each loaded picture
 * with the chosen edge; the others mask it with a chosen shape, the shapes taken in turn. Kind 1
 * then builds the preview from them; kind 0 (Done) stores the choices and closes the screen. Both
 * close the loading dialog on the main thread.
 */
public final class PictureEffectTask implements Runnable {

    public final PictureEffectSettingActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public PictureEffectTask(PictureEffectSettingActivity activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<String> files = new ArrayList<>();
        // Cleared first so that processedPictures lines up, index for index, with loadedPictures
        // and the new file list.
        activity.processedPictures.clear();
        // TextUtils.equals accepts null, so a null name simply takes the shape branch.
        boolean edge = TextUtils.equals(activity.pictureName, "picture_disc");
        for (int i = 0; i < activity.loadedPictures.size(); i++) {
            Bitmap picture = (Bitmap) activity.loadedPictures.get(i);
            Bitmap result = picture;
            if (edge) {
                result = PictureEffectSettingActivity.applyEdgeEffect(activity, picture, activity.edgeIndex);
            } else if (!activity.shapeList.isEmpty()) {
                // Shapes are used in turn by index: with shapes [2, 5], pictures 0, 1 and 2 get
                // shapes 2, 5 and 2; the shape is made a string to match an option's value.
                Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), maskRes(activity.shapeList.get(i % activity.shapeList.size()) + ""));
                result = PictureEffectSettingActivity.maskBitmap(picture, mask);
            }
            // Files are named by position, so each run overwrites the picture_N.png files of the
            // run before.
            String file = activity.picturePath + File.separator + "picture_" + i + ".png";
            PictureEffectSettingActivity.saveBitmap(file, result, Bitmap.CompressFormat.PNG);
            activity.processedPictures.add(result);
            files.add(file);
        }
        activity.pictureFiles = files.toArray(new String[0]);
        // Only Done saves; the preview run (kind 1) leaves the stored choices as they were.
        if (kind == 0) {
            String name = activity.pictureName;
            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            prefs.putInt("pref_picture_effect_picture_number_" + name, activity.pictureNumber);
            prefs.putInt("pref_picture_effect_screen_" + name, activity.selectedScreen);
            prefs.putInt("pref_picture_effect_edge_" + name, activity.edgeIndex);
            prefs.putInt("pref_picture_effect_size_" + name, activity.sizeIndex);
            // Lists are joined with ';' to match the way PictureEffectPrefs splits them back.
            prefs.putString("pref_picture_effect_shape_" + name, TextUtils.join(";", activity.shapeList));
            prefs.putString("pref_picture_effect_picture_files_" + name, TextUtils.join(";", files));
            prefs.putString("pref_picture_effect_picture_caches_" + name, TextUtils.join(";", activity.pictureCache));
            // commit blocks until the write finishes, so the choices are stored before the screen
            // is finished.
            prefs.commit();
        }
        // Finishing and rebuilding the preview touch the UI, so they are posted to the main
        // thread.
        activity.runOnUiThread(() -> {
            if (kind == 0) {
                activity.finish();
            } else {
                activity.applyLiveEffectItem();
            }
            // dialog may be null when no loading dialog was shown.
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    /** The mask drawable of the shape option with this value. */
    private int maskRes(String shape) {
        for (Object item : activity.shapeItems) {
            if (((PictureOptionItem) item).value.equals(shape)) {
                return ((PictureOptionItem) item).iconResId;
            }
        }
        return 0;
    }
}
