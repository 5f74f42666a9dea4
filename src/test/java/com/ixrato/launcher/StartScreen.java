/*
 * Builds one activity as a system host would and saves a picture of it. It finds the class in the
 * manifest, fills the launch intent from system properties and starts the activity through
 * Robolectric. It then paints the window, and any dialog still showing, onto one 720x1280 bitmap.
 * The qualifiers give 360x640 dp at xhdpi, which is two pixels per dp, hence that bitmap size.
 */
package com.ixrato.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixrato.launcher.testing.MemoryTracker;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example: does the host's part for one screen. Run it as
 * {@code mvn -q test -Dtest=StartScreen -Dscreen=Launcher -Dextra_name=value}. The screen is an
 * activity of the manifest, by its simple or full class name; each {@code -Dextra_*} property goes
 * into the intent as an extra of that name, an int where the value is a whole number, else a
 * string. The window, with the dialog it shows, is written to
 * target/screens/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "Launcher");
        String className = null;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Every activity is checked and the last match wins, so when two activities share a simple
        // name, the one the package lists later is chosen.
        for (ActivityInfo info : pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            // The leading dot keeps "Launcher" from matching a class such as "MyLauncher", while
            // it still matches "com.ixrato.launcher.Launcher".
            if (info.name.equals(screen) || info.name.endsWith("." + screen)) {
                className = info.name;
            }
        }
        if (className == null) {
            throw new IllegalArgumentException("no activity " + screen + " in the manifest");
        }
        Intent intent = new Intent().setClassName(pkg, className);
        // The extra keeps the property's full name, prefix included, so -Dextra_name=value puts an
        // extra named "extra_name".
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra_")) {
                String value = System.getProperty(name);
                // Only an optional minus sign followed by digits counts as whole, so "12" and "-3"
                // become ints while "1.5" and "12a" stay strings. A run of digits beyond the int
                // range makes parseInt throw NumberFormatException.
                if (value.matches("-?\\d+")) {
                    intent.putExtra(name, Integer.parseInt(value));
                } else {
                    intent.putExtra(name, value);
                }
            }
        }
        // Android refuses a bind to a service that the manifest does not declare, such as the
        // abstract MemoryTracker; Robolectric would connect it with a null binder unless told.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(pkg, MemoryTracker.class.getName()));
        // setup runs create, start, postCreate, resume and visible, so the window is attached
        // before it is drawn.
        Activity activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, false);
        // The latest dialog can be one shown earlier and already dismissed; the isShowing check
        // leaves such a dialog out of the picture.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // This wash dims the activity already drawn, beneath the dialog.
            canvas.drawColor(0x99000000);
            draw(dialog.getWindow().getDecorView(), canvas, true);
        }
        // The relative path resolves against the working directory. The result of mkdirs is
        // ignored, so if the folder cannot be made, the FileOutputStream below throws.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lays the view out on the 720x1280 screen, a dialog at its own size in the middle, and draws it. */
    private static void draw(View root, Canvas canvas, boolean dialog) {
        // AT_MOST lets a dialog measure to the height of its content, while EXACTLY makes the
        // activity fill all 1280 pixels.
        int mode = dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY;
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, mode));
        // For example, a 400-pixel-high dialog gives top = (1280 - 400) / 2 = 440, while a
        // full-height root gives 0.
        int top = (1280 - root.getMeasuredHeight()) / 2;
        root.layout(0, top, 720, top + root.getMeasuredHeight());
        // save and restore undo the translate, so the next draw starts again at the origin.
        canvas.save();
        canvas.translate(0, top);
        root.draw(canvas);
        canvas.restore();
    }
}
