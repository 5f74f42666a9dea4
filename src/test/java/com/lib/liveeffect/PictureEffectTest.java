/*
 * Exercises PictureEffectSettingActivity end to end. Each test starts Launcher, has launchEditor
 * start the editor, builds the editor from the intent it started, and waits for its background
 * work. Option rows are driven by binding and clicking holders from their own adapters, and a
 * picked picture is fed in through the shadow content resolver. Results are read back from the
 * activity's fields, from the files it writes and from default shared preferences.
 * finishBackgroundWork must follow any step that queues work on BackgroundExecutor, because the
 * editor's results appear only after those tasks and the main looper have run.
 */
package com.lib.liveeffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrato.launcher.Launcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BackgroundExecutor;
import unnamed.PictureEffectItem;
import unnamed.PictureOptionItem;
import unnamed.SimplePictureEffectItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEffectTest {

    /**
     * The application Robolectric supplies for the running test; all file and preference access
     * below goes through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachEffectOpensWithItsOwnOptionRows() throws Exception {
        // open takes the effect name, the number of screens and the index of the home screen.
        PictureEffectSettingActivity disc = open("picture_disc", 1, 0);
        assertEquals(View.VISIBLE, disc.edgeContainer.getVisibility());
        // every option of a row is laid out, so the page's scroll reaches each one
        assertEquals(disc.edgeRecyclerView.getAdapter().getItemCount(), disc.edgeRecyclerView.getChildCount());
        assertEquals(View.GONE, disc.sizeContainer.getVisibility());
        assertEquals(View.GONE, disc.shapeContainer.getVisibility());

        PictureEffectSettingActivity paper = open("picture_paper", 1, 0);
        assertEquals(View.GONE, paper.edgeContainer.getVisibility());
        assertEquals(View.VISIBLE, paper.sizeContainer.getVisibility());
        assertEquals(View.VISIBLE, paper.shapeContainer.getVisibility());
        assertEquals(View.GONE, paper.shapeStrokeView.getVisibility());

        PictureEffectSettingActivity cube = open("cube_photo", 1, 0);
        ViewGroup parent = (ViewGroup) cube.shapeStrokeView.getParent();
        assertEquals(View.VISIBLE, cube.shapeStrokeView.getVisibility());
        // Indexes 3 and 4 require the stroke row to sit directly after the shape row in their
        // shared parent.
        assertEquals(3, parent.indexOfChild(cube.shapeContainer));
        assertEquals(4, parent.indexOfChild(cube.shapeStrokeView));
        assertTrue(cube.liveEffectItem instanceof SimplePictureEffectItem);
        assertEquals(cube.shapeRecyclerView.getAdapter().getItemCount(), cube.shapeRecyclerView.getChildCount());
    }

    @Test
    public void screenOptionsCountFromOneWithTheHomeScreenMarked() throws Exception {
        // Three screens, with the home screen at index 1.
        PictureEffectSettingActivity screen = open("pendulums", 3, 1);
        List items = screen.screenItems;
        // Position 0 holds an extra option with value "-2". After it come the screens, titled from
        // 1, and the home screen (position 2 here) takes value "-1" and the title "Home screen"
        // instead of a number.
        assertEquals("-2", item(items, 0).value);
        assertEquals("Screen 1", item(items, 1).title);
        assertEquals("1", item(items, 1).numberText);
        assertEquals("-1", item(items, 2).value);
        assertEquals("Home screen", item(items, 2).title);
        assertEquals("Screen 3", item(items, 3).title);
        assertEquals("2", item(items, 3).value);
        // Position 3 is "Screen 3", whose value is 2, so selectedScreen becomes 2.
        tap(screen.screenRecyclerView, 3);
        assertEquals(2, screen.selectedScreen);
    }

    @Test
    public void choosingSizeEdgeAndShapeChangesTheEffect() throws Exception {
        PictureEffectSettingActivity paper = open("picture_paper", 1, 0);
        tap(paper.sizeRecyclerView, 2);
        // Size position 2 gives a scale of 1.2 on the live item, and the zero tolerance requires
        // exactly that float.
        assertEquals(1.2f, ((PictureEffectItem) paper.surfaceView.liveEffectItem).scale, 0f);
        tap(paper.shapeRecyclerView, 1);
        // After the tap, shapes 0 and 1 are both chosen: shape 1 is added next to shape 0, which
        // is already in the list.
        assertEquals(List.of(0, 1), paper.shapeList);

        PictureEffectSettingActivity disc = open("picture_disc", 1, 0);
        tap(disc.edgeRecyclerView, 3);
        // edgeIndex follows the tapped position.
        assertEquals(3, disc.edgeIndex);
    }

    @Test
    public void pickedPicturesAreCopiedAndPreviewed() throws Exception {
        PictureEffectSettingActivity paper = open("picture_paper", 1, 0);
        Uri uri = Uri.parse("content://pictures/red");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(100, 80).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The shadow resolver serves these PNG bytes when the editor opens the uri.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Style position 0 is the add-picture option: tapping it starts a GET_CONTENT pick for
        // images.
        tap(paper.styleRecyclerView, 0);
        Intent pick = shadowOf(paper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Delivers the picked uri to the editor's onActivityResult, as the picker would.
        shadowOf(paper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        finishBackgroundWork();
        // The picked picture is copied into picturePath as cache_0, and the preview item gets
        // exactly one file that exists.
        assertTrue(new File(paper.picturePath, "cache_0").exists());
        String[] files = ((PictureEffectItem) paper.surfaceView.liveEffectItem).pictureFiles;
        assertEquals(1, files.length);
        assertTrue(new File(files[0]).exists());
    }

    @Test
    public void doneWritesMaskedOrFramedPicturesAndTheChoicesThenFinishes() throws Exception {
        // Gives Done a 1000x800 red picture to process without going through a pick.
        PictureEffectSettingActivity paper = openWithCachedPicture("picture_paper");
        paper.doneView.performClick();
        finishBackgroundWork();
        assertTrue(paper.isFinishing());
        String files = PreferenceManager.getDefaultSharedPreferences(app).getString("pref_picture_effect_picture_files_picture_paper", "");
        Bitmap masked = BitmapFactory.decodeFile(files);
        // The mask turns the 1000x800 picture into 800x800 with a transparent corner at (2, 2) and
        // a red middle.
        assertEquals(800, masked.getWidth());
        assertEquals(800, masked.getHeight());
        assertEquals(0, Color.alpha(masked.getPixel(2, 2)));
        assertEquals(Color.RED, masked.getPixel(400, 400));
        // The empty and -1 defaults make these assertions fail if Done never wrote the keys. Shape
        // "0" and size 1 are the choices stored when nothing was tapped.
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_picture_effect_shape_picture_paper", ""));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_picture_effect_size_picture_paper", -1));

        // The edge choice is stored before the editor opens, so the editor starts on edge 2 and
        // Done writes 2 back.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_picture_effect_edge_picture_disc", 2).commit();
        PictureEffectSettingActivity disc = openWithCachedPicture("picture_disc");
        disc.doneView.performClick();
        finishBackgroundWork();
        Bitmap framed = BitmapFactory.decodeFile(PreferenceManager.getDefaultSharedPreferences(app).getString("pref_picture_effect_picture_files_picture_disc", ""));
        // The disc effect frames the picture instead of masking it, giving the same size
        // overlayFrame gives below for 0.04.
        assertEquals(1040, framed.getWidth());
        assertEquals(832, framed.getHeight());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_picture_effect_edge_picture_disc", -1));
    }

    @Test
    public void cancelFinishes() throws Exception {
        PictureEffectSettingActivity screen = open("picture_bubbles", 1, 0);
        screen.cancelView.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theImageHelpersKeepTheirDocumentedSizes() {
        Bitmap picture = picture(1000, 800);
        // A 1000x800 picture with a 400x400 mask gives 800x800 here: the picture's shorter side,
        // not the mask's 400.
        Bitmap masked = PictureEffectSettingActivity.maskBitmap(picture, Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        assertArrayEquals(new int[]{800, 800}, new int[]{masked.getWidth(), masked.getHeight()});
        // With fractions of 0.04, the 1000x800 picture grows by 1000 × 0.04 = 40 and 800 × 0.04 =
        // 32, giving 1040x832.
        Bitmap framed = PictureEffectSettingActivity.overlayFrame(picture, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 0.04f, 0.04f);
        assertArrayEquals(new int[]{1040, 832}, new int[]{framed.getWidth(), framed.getHeight()});
        // (520, 416) is the centre of the framed bitmap, where the picture shows through the empty
        // 10x10 frame.
        assertEquals(Color.RED, framed.getPixel(520, 416));
        // Edge effect 1 keeps the 1000x800 size, and on a solid red field the middle stays red.
        Bitmap blurred = PictureEffectSettingActivity.applyEdgeEffect(app, picture, 1);
        assertArrayEquals(new int[]{1000, 800}, new int[]{blurred.getWidth(), blurred.getHeight()});
        assertEquals(Color.RED, blurred.getPixel(500, 400));
    }

    private PictureEffectSettingActivity open(String name, int screens, int home) throws Exception {
        // launchEditor needs a started Launcher to start from; the intent it starts is then taken
        // from the shadow to build the editor.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        PictureEffectSettingActivity.launchEditor(screens, home, launcher, name);
        PictureEffectSettingActivity screen = Robolectric.buildActivity(PictureEffectSettingActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Waiting here lets the caller read the editor's rows and fields as soon as open returns.
        finishBackgroundWork();
        return screen;
    }

    /** Opens the effect with one 1000x800 red picture in its cache, as an earlier pick leaves it. */
    private PictureEffectSettingActivity openWithCachedPicture(String name) throws Exception {
        File cache = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            picture(1000, 800).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The preference key ties the cache file to this effect name, and the editor reads it when
        // it opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_picture_effect_picture_caches_" + name, cache.getPath()).commit();
        return open(name, 1, 0);
    }

    private static Bitmap picture(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        return picture;
    }

    private static PictureOptionItem item(List items, int position) {
        return (PictureOptionItem) items.get(position);
    }

    /** Taps the option at position, as bound by the row's own adapter. */
    private static void tap(RecyclerView row, int position) throws Exception {
        RecyclerView.Adapter adapter = row.getAdapter();
        // Creating and binding a fresh holder means the click also works for a position the row
        // has not laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(row, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        finishBackgroundWork();
    }

    /** Waits for the background tasks queued so far, then runs what they handed to the main thread. */
    private static void finishBackgroundWork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.execute(done::countDown);
        // The 20-second limit fails the test, instead of hanging it, if the executor never runs
        // the countdown.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Robolectric holds posts to the main looper until it is idled, so this runs what the
        // background tasks handed back.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
