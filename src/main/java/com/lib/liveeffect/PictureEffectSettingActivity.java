/*
 * Provides the settings screen for a picture-based live effect, plus static bitmap helpers that
 * crop, frame and write those pictures. launchEditor starts the screen with three extras. onCreate
 * reads them, loads the saved per-effect choices from the default SharedPreferences and
 * PictureEffectPrefs, builds the option grids, queues a background picture load, and shows a
 * preview in two surface views. Choices reach the preview through applyLiveEffectItem. The done
 * button queues a PictureEffectTask behind a non-cancelable loading dialog. onPause, onResume and
 * onDestroy forward lifecycle to both preview views, so onCreate must have found them first.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import launcher.new4d.launcher.home.R;
import unnamed.ActivityUtils;
import unnamed.BackgroundExecutor;
import unnamed.BitmapUtils;
import unnamed.CollectionUtils;
import unnamed.CornerShapeHolder;
import unnamed.DialogParams;
import unnamed.EdgeOptionCallback;
import unnamed.GridSpacingDecoration;
import unnamed.LiveEffectFactory;
import unnamed.LiveEffectItem;
import unnamed.MaterialDialogBuilder;
import unnamed.OptionSelectListener;
import unnamed.PickPicturesContract;
import unnamed.PictureEffectItem;
import unnamed.PictureEffectPrefs;
import unnamed.PictureEffectTask;
import unnamed.PictureLoadTask;
import unnamed.PictureOptionAdapter;
import unnamed.PictureOptionItem;
import unnamed.PicturePickCallback;
import unnamed.ScreenOptionCallback;
import unnamed.ShapeStrokeAdapter;
import unnamed.ShapeStrokeItem;
import unnamed.SimplePictureEffectItem;
import unnamed.SizeOptionCallback;
import unnamed.SystemUiUtils;
import unnamed.ToastUtils;
import unnamed.WaveEffectItem;

/**
 * Fields are public, and the listeners, callbacks and background tasks created in onCreate and
 * onClick all receive this activity.
 */
public class PictureEffectSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each adapter except shapeAdapter is built with its current choice as a string, which must
     * match the value string of one of its items.
     */
    public PictureOptionAdapter styleAdapter, screenAdapter, edgeAdapter, sizeAdapter, shapeAdapter;
    public View sizeContainer;
    public View edgeContainer;
    public View shapeContainer;
    public View shapeStrokeView;
    /**
     * Effect key from the launch intent. It is the suffix of every per-effect preference key, the
     * name of the effect's folder, and the switch that selects which option groups appear.
     */
    public String pictureName;
    public RecyclerView styleRecyclerView, screenRecyclerView, edgeRecyclerView, sizeRecyclerView, shapeRecyclerView, shapeStrokeRecyclerView;
    public ArrayList styleItems, sizeItems, screenItems, shapeItems;
    public ArrayList loadedPictures;
    /**
     * Static cache filled by the first getEdgeItems call and kept for the life of the process.
     * Every instance and the static applyEdgeEffect share it.
     */
    public static ArrayList edgeItems;
    public String[] pictureFiles;
    /**
     * The external files directory joined with pictureName. It stays null when that directory is
     * unavailable.
     */
    public String picturePath;
    public LiveEffectItem liveEffectItem;
    public LiveEffectGLSurfaceView glSurfaceView;
    public LiveEffectSurfaceView surfaceView;
    /**
     * Selected style value, read from "pref_picture_effect_picture_number_" plus pictureName,
     * default 0. Only -1 turns on the edge frame in applyLiveEffectItem.
     */
    public int pictureNumber;
    public int screenCount;
    public int selectedScreen;
    public int homeScreenIndex;
    /**
     * Size choice 0, 1 or 2. applyLiveEffectItem maps it to a preview scale of 0.8, 1.0 or 1.2,
     * and any other value to 1.0.
     */
    public int sizeIndex;
    /**
     * Edge choice; equals the numeric value of one getEdgeItems entry, "0" through "13".
     */
    public int edgeIndex;
    /**
     * Pixel size derived from screenWidth for the named effects only; other effects leave it at 0.
     */
    public int maskRadius;
    public int screenWidth;
    public int layoutMode;
    public View doneView, cancelView;
    public ArrayList pictureCache;
    public ArrayList processedPictures;
    /**
     * Registered in onCreate with the same style count that is passed to the pick callback.
     */
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Selected shape values parsed from preferences. The shape adapter is given this same list
     * object as its selectedValues.
     */
    public ArrayList shapeList;
    public final ArrayList unusedList = new ArrayList<>();
    /**
     * Filled only for "cube_photo", in the order shown to the user.
     */
    public final ArrayList shapeStrokeItems = new ArrayList<>();
    public ShapeStrokeItem selectedStrokeItem = null;

    /**
     * The three extras written here are read back in onCreate, where a missing screen number
     * defaults to 1 and a missing home index to 0.
     */
    public static void launchEditor(int screenNumber, int homePageIndex, Context context, String pictureEffectName) {
        Intent intent = new Intent(context, PictureEffectSettingActivity.class);
        intent.putExtra("extra_picture_effect_name", pictureEffectName);
        intent.putExtra("extra_screen_number", screenNumber);
        intent.putExtra("extra_home_page_index", homePageIndex);
        context.startActivity(intent);
    }

    /**
     * Same steps as the done button, but the task receives 1 instead of 0. The dialog can be null
     * when the activity is finishing.
     */
    public final void startLoadingTask() {
        final AlertDialog loadingDialog = showLoadingDialog();
        BackgroundExecutor.execute(new PictureEffectTask(this, loadingDialog, 1));
    }

    /**
     * Builds a fresh item of the same kind as liveEffectItem, gives it the current pictureFiles
     * and size scale, and installs it in both preview views. Items of any other type leave the
     * views unchanged.
     */
    public final void applyLiveEffectItem() {
        if (liveEffectItem instanceof PictureEffectItem) {
            String name = liveEffectItem.name;
            int groupId = ((PictureEffectItem) liveEffectItem).groupId;
            PictureEffectItem liveEffectPictureObj = new PictureEffectItem(0, 0, groupId, name, true);
            liveEffectPictureObj.pictureFiles = pictureFiles;
            // Example: sizeIndex 2 gives scale 1.2; if storage was unavailable, sizeIndex stays 0
            // and the preview uses 0.8.
            liveEffectPictureObj.scale = (sizeIndex == 0 ? 0.8f : (sizeIndex == 1 ? 1.0f : (sizeIndex == 2 ? 1.2f : 1.0f)));
            // Only the style value -1 carries the edge choice into the preview item; other styles
            // leave hasEdge unset.
            if (pictureNumber == -1) {
                liveEffectPictureObj.hasEdge = true;
                liveEffectPictureObj.edgeIndex = edgeIndex;
            }
            surfaceView.setLiveEffectItem(liveEffectPictureObj);
            glSurfaceView.setLiveEffectItem(liveEffectPictureObj);
        } else if (liveEffectItem instanceof SimplePictureEffectItem) {
            String name = liveEffectItem.name;
            SimplePictureEffectItem liveEffectPictureObj = new SimplePictureEffectItem(0, 0, name, true);
            liveEffectPictureObj.pictureFiles = pictureFiles;
            liveEffectPictureObj.scale = (sizeIndex == 0 ? 0.8f : (sizeIndex == 1 ? 1.0f : (sizeIndex == 2 ? 1.2f : 1.0f)));
            surfaceView.setLiveEffectItem(liveEffectPictureObj);
            glSurfaceView.setLiveEffectItem(liveEffectPictureObj);
        } else if (liveEffectItem instanceof WaveEffectItem) {
            // The wave item always uses the fixed wave drawable. Its picture list is replaced as a
            // whole and flagged as changed only when pictureFiles exists.
            WaveEffectItem liveEffectPictureObj = new WaveEffectItem(R.drawable.ic_wave);
            liveEffectPictureObj.pictureMode = true;
            if (pictureFiles != null) {
                List<String> items = Arrays.asList(pictureFiles);
                ArrayList pictures = liveEffectPictureObj.pictures;
                pictures.clear();
                pictures.addAll(items);
                liveEffectPictureObj.picturesChanged = true;
            }
            liveEffectPictureObj.scale = (sizeIndex == 0 ? 0.8f : (sizeIndex == 1 ? 1.0f : (sizeIndex == 2 ? 1.2f : 1.0f)));
            surfaceView.setLiveEffectItem(liveEffectPictureObj);
            glSurfaceView.setLiveEffectItem(liveEffectPictureObj);
        }
    }

    /**
     * Returns null without showing anything once the activity is finishing or destroyed, and
     * callers pass that result straight to their background task.
     */
    public final AlertDialog showLoadingDialog() {
        AlertDialog dialog = null;
        if (!isFinishing() && !isDestroyed()) {
            MaterialDialogBuilder builder = new MaterialDialogBuilder(this, R.style.LiveEffectLoadingDialog);
            builder.setView(R.layout.live_loading_layout);
            DialogParams params = builder.params;
            // Not cancelable, so back presses and outside touches cannot dismiss it while the
            // background work runs.
            params.cancelable = false;
            dialog = builder.create();
            Window w = dialog.getWindow();
            if (w != null) {
                WindowManager.LayoutParams lp = w.getAttributes();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Half of the shorter screen side. Example: a 1080x2340 display gives a dialog 540
                // pixels wide.
                lp.width = (int) ((Math.min(dm.widthPixels, dm.heightPixels)) * 0.5);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                w.setAttributes(lp);
            }
            try {
                // Any exception from show is swallowed, so the dialog is still returned and the
                // caller proceeds.
                dialog.show();
            } catch (Exception ignored) {
            }
            // The corner radius is applied after show, and only when the builder provides a shape
            // holder.
            CornerShapeHolder bgShapeHolder = builder.shapeHolder;
            if (bgShapeHolder != null) {
                bgShapeHolder.setCornerRadius(getResources().getDimension(R.dimen.card_round_corner));
            }
        }
        return dialog;
    }

    // Back is ignored; the screen is left through the done and cancel buttons.
    @Override
    public final void onBackPressed() {
    }

    /**
     * Done shows the loading dialog and queues the task with 0. Cancel just finishes, and this
     * method saves nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.done) {
            AlertDialog loadingDialog = showLoadingDialog();
            BackgroundExecutor.execute(new PictureEffectTask(this, loadingDialog, 0));
        } else if (id == R.id.cancel) {
            finish();
        }
    }

    /**
     * On the first call, builds 14 entries whose values "0" to "13" are the edge indexes used by
     * edgeIndex and applyEdgeEffect. Each entry's icon also serves as the frame bitmap. Titles are
     * resolved from the first caller's context only; later calls return the cached list and ignore
     * the context.
     */
    public static ArrayList getEdgeItems(Context context) {
        if (edgeItems != null) {
            return edgeItems;
        }

        edgeItems = new ArrayList();
        PictureOptionItem item;
        Resources r = context.getResources();
        item = new PictureOptionItem(R.drawable.ic_edge_default, r.getString(R.string.picture_effect_edge_default), "0");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_edge_blurry, r.getString(R.string.picture_effect_edge_blurry), "1");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge1, r.getString(R.string.picture_effect_edge1), "2");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge2, r.getString(R.string.picture_effect_edge2), "3");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge_dolphin, r.getString(R.string.picture_effect_edge_dolphin), "4");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge_ink_lotus, r.getString(R.string.picture_effect_edge_ink_lotus), "5");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge_old_manor, r.getString(R.string.picture_effect_edge_old_manor), "6");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge_charming, r.getString(R.string.picture_effect_edge_charming), "7");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge7, r.getString(R.string.picture_effect_edge_7), "8");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge8, r.getString(R.string.picture_effect_edge_8), "9");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge9, r.getString(R.string.picture_effect_edge_9), "10");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge10, r.getString(R.string.picture_effect_edge_10), "11");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge11, r.getString(R.string.picture_effect_edge_11), "12");
        edgeItems.add(item);
        item = new PictureOptionItem(R.drawable.ic_picture_edge12, r.getString(R.string.picture_effect_edge_12), "13");
        edgeItems.add(item);

        return edgeItems;
    }

    /**
     * Work that needs the effect's folder is skipped when the external files directory is
     * unavailable. In that case the adapters stay null and only the preview and the buttons are
     * wired.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        RecyclerView.LayoutManager styleLayoutManager;
        RecyclerView.LayoutManager screenLayoutManager;
        RecyclerView.LayoutManager sizeLayoutManager;
        RecyclerView.LayoutManager shapeLayoutManager;
        setContentView(R.layout.activity_picture_effect_setting);
        SystemUiUtils.applyDecorViewFlags(getWindow().getDecorView(), true);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        pictureName = getIntent().getStringExtra("extra_picture_effect_name");
        // layoutMode is always 2 here; this class neither branches on it nor changes it.
        layoutMode = 2;
        screenCount = getIntent().getIntExtra("extra_screen_number", 1);
        homeScreenIndex = getIntent().getIntExtra("extra_home_page_index", 0);
        // The factory result is installed in the views first, then replaced at the end by the
        // configured copy from applyLiveEffectItem.
        liveEffectItem = LiveEffectFactory.create(pictureName);
        File picturePathFile = getExternalFilesDir(null);
        if (picturePathFile == null) {
            ToastUtils.makeText(this, Toast.LENGTH_SHORT, "SD card not ready").show();
        } else {
            picturePath = picturePathFile.getPath() + File.separator + pictureName;
            File createDir = new File(picturePath);
            if (!createDir.exists()) {
                // The effect folder is created up front, so later file writes under picturePath
                // have a parent directory.
                createDir.mkdirs();
            }

            pictureNumber = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("pref_picture_effect_picture_number_" + pictureName, 0);
            selectedScreen = PictureEffectPrefs.getScreen(this, pictureName);
            edgeIndex = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("pref_picture_effect_edge_" + pictureName, 0);
            sizeIndex = PictureEffectPrefs.getSize(this, pictureName);
            ArrayList shapes = new ArrayList();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Example: the stored text "11;0;1" yields [11, 0, 1], and "2;x" yields [2] because
            // each unparsable piece is skipped on its own.
            try {
                // Shapes are stored as a ';'-separated list of shape values
                String defaultShapes = TextUtils.equals(pictureName, "cube_photo") ? "11;0;1" : "0";
                String[] shapeValues = prefs.getString("pref_picture_effect_shape_" + pictureName, defaultShapes).split(";");
                for (int i = 0; i < shapeValues.length; i++) {
                    try {
                        shapes.add(Integer.parseInt(shapeValues[i]));
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                // The preference may hold a single int instead of a string
                try {
                    shapes.add(prefs.getInt("pref_picture_effect_shape_" + pictureName, 0));
                } catch (Exception e1) {
                    shapes.add(0);
                }
            }
            shapeList = shapes;
            // Example with a 1080-pixel-wide screen: picture_disc 540, picture_paper and
            // picture_bubbles 270, pendulums 216, cube_photo 712 (the 712.8 is truncated).
            if (TextUtils.equals(pictureName, "picture_disc")) {
                maskRadius = (int) (screenWidth * 0.5f);
            } else if (TextUtils.equals(pictureName, "picture_paper")) {
                maskRadius = (int) (screenWidth * 0.25f);
            } else if (TextUtils.equals(pictureName, "picture_bubbles")) {
                maskRadius = (int) (screenWidth * 0.25f);
            } else if (TextUtils.equals(pictureName, "pendulums")) {
                maskRadius = (int) (screenWidth * 0.2f);
            } else if (TextUtils.equals(pictureName, "cube_photo")) {
                maskRadius = (int) (screenWidth * 0.66f);
                // An empty cube_photo selection falls back to shape 11, the square entry that only
                // this effect offers.
                if (CollectionUtils.isEmpty(shapeList)) {
                    shapeList.add(11);
                }
            }

            styleItems = new ArrayList();
            // Style count is 3 by default, 12 for cube_photo and 5 for pendulums. It becomes the
            // value of the single "more" entry and is also handed to the picture-pick contract and
            // callback.
            int styleCount = 3;
            if (TextUtils.equals(pictureName, "cube_photo")) {
                styleCount = 12;
            }
            if (TextUtils.equals(pictureName, "pendulums")) {
                styleCount = 5;
            }
            PictureOptionItem item = new PictureOptionItem(R.drawable.ic_picture_cube_select, getResources().getString(R.string.more_string), styleCount + "");
            styleItems.add(item);
            // registerForActivityResult must run before the activity reaches STARTED, which is why
            // it happens here in onCreate.
            activityResultLauncher = registerForActivityResult(new PickPicturesContract(styleCount), new PicturePickCallback(this, styleCount));

            // Values: "-2" for all screens, "-1" for the home page, otherwise the 0-based index
            // with a 1-based label. Example: 3 screens with home at 1 give values "-2", "0", "-1",
            // "2".
            screenItems = new ArrayList();
            item = new PictureOptionItem(R.drawable.ic_screen_all, getResources().getString(R.string.picture_effect_all_screen), "-2");
            screenItems.add(item);
            for (int i = 0; i < screenCount; i++) {
                PictureOptionItem item1;
                if (i == homeScreenIndex) {
                    item1 = new PictureOptionItem(R.drawable.ic_screen_home, getResources().getString(R.string.picture_effect_home_screen), "-1");
                } else {
                    item1 = new PictureOptionItem();
                    item1.iconResId = R.drawable.ic_screen_n;
                    item1.title = getResources().getString(R.string.picture_effect_screen, i + 1);
                    item1.value = i + "";
                    item1.showNumber = true;
                    item1.numberText = (i + 1) + "";
                }
                screenItems.add(item1);
            }

            // Values 0 to 2 line up with the scale mapping in applyLiveEffectItem.
            sizeItems = new ArrayList();
            item = new PictureOptionItem(R.drawable.ic_size_small, getResources().getString(R.string.picture_effect_size_small), "0");
            sizeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_size_medium, getResources().getString(R.string.picture_effect_size_medium), "1");
            sizeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_size_large, getResources().getString(R.string.picture_effect_size_large), "2");
            sizeItems.add(item);
            // Fills the static edgeItems list, which edgeAdapter reads directly a few lines below.
            getEdgeItems(this);
            shapeItems = new ArrayList();
            // Square (11) is listed first only for cube_photo, matching that effect's default
            // shape list "11;0;1".
            if (TextUtils.equals(pictureName, "cube_photo")) {
                item = new PictureOptionItem(R.drawable.ic_picture_mask_square, getResources().getString(R.string.picture_effect_shape_square), "11");
                shapeItems.add(item);
            }
            item = new PictureOptionItem(R.drawable.ic_picture_mask_round, getResources().getString(R.string.picture_effect_shape_round), "0");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_heart, getResources().getString(R.string.picture_effect_shape_heart), "1");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_star, getResources().getString(R.string.picture_effect_shape_star), "2");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_quadrilateral, getResources().getString(R.string.picture_effect_shape_quadrilateral), "3");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_egg, getResources().getString(R.string.picture_effect_shape_egg), "4");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_apple, getResources().getString(R.string.picture_effect_shape_apple), "5");
            shapeItems.add(item);
            // Shapes 6 to 10 have icons but empty titles.
            item = new PictureOptionItem(R.drawable.ic_picture_mask_6, "", "6");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_7, "", "7");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_8, "", "8");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_9, "", "9");
            shapeItems.add(item);
            item = new PictureOptionItem(R.drawable.ic_picture_mask_10, "", "10");
            shapeItems.add(item);

            styleAdapter = new PictureOptionAdapter(pictureNumber + "", styleItems);
            styleAdapter.listener = new OptionSelectListener(this, 0);
            screenAdapter = new PictureOptionAdapter(selectedScreen + "", screenItems);
            screenAdapter.listener = new ScreenOptionCallback(28, this);
            edgeAdapter = new PictureOptionAdapter(edgeIndex + "", edgeItems);
            edgeAdapter.listener = new EdgeOptionCallback(6, this);
            sizeAdapter = new PictureOptionAdapter(sizeIndex + "", sizeItems);
            sizeAdapter.listener = new SizeOptionCallback(29, this);
            // The shape adapter is built differently from the others: it takes a list of selected
            // values instead of one string.
            shapeAdapter = new PictureOptionAdapter(1);
            shapeAdapter.items = shapeItems;
            shapeAdapter.selectedValues = shapeList;
            shapeAdapter.listener = new OptionSelectListener(this, 1);

            loadedPictures = new ArrayList();
            pictureCache = new ArrayList();
            // loadedPictures was assigned just above, so picturesToLoad is always that same list,
            // cleared, and the load task fills it.
            String[] pictureCaches = PictureEffectPrefs.getPictureCaches(this, pictureName);
            ArrayList picturesToLoad;
            if (loadedPictures != null) {
                picturesToLoad = loadedPictures;
                picturesToLoad.clear();
            } else {
                picturesToLoad = new ArrayList();
            }
            processedPictures = new ArrayList();
            AlertDialog loadingDialog = showLoadingDialog();
            // The load runs in the background behind its own loading dialog, while pictureFiles is
            // read on this thread right after the task is queued.
            BackgroundExecutor.execute(new PictureLoadTask(this, pictureCaches, picturesToLoad, loadingDialog, 3));
            pictureFiles = PictureEffectPrefs.getPictureFiles(this, pictureName);
        }

        glSurfaceView = findViewById(R.id.glsurface_view);
        surfaceView = findViewById(R.id.surface_view);
        glSurfaceView.setLiveEffectItem(liveEffectItem);
        surfaceView.setLiveEffectItem(liveEffectItem);
        // Replaces the factory item with one that carries the saved pictures, scale and edge.
        applyLiveEffectItem();

        sizeContainer = findViewById(R.id.size_container);
        edgeContainer = findViewById(R.id.edge_container);
        shapeContainer = findViewById(R.id.shape_container);
        shapeStrokeView = findViewById(R.id.display_shape_stroke);
        styleRecyclerView = findViewById(R.id.recyclerview_style);
        screenRecyclerView = findViewById(R.id.recyclerview_screen);
        edgeRecyclerView = findViewById(R.id.recyclerview_edge);
        sizeRecyclerView = findViewById(R.id.recyclerview_size);
        shapeRecyclerView = findViewById(R.id.recyclerview_shape);
        shapeStrokeRecyclerView = findViewById(R.id.recyclerview_shape_stroke);

        styleLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        styleRecyclerView.setLayoutManager(styleLayoutManager);
        styleRecyclerView.setAdapter(styleAdapter);
        screenLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        screenRecyclerView.setLayoutManager(screenLayoutManager);
        screenRecyclerView.setAdapter(screenAdapter);
        // picture_disc shows only the edge options besides style and screen. The four mask effects
        // hide edge and show size and shape. Any other name keeps every container visible, but
        // only the style and screen grids get adapters.
        if (TextUtils.equals(pictureName, "picture_disc")) {
            sizeContainer.setVisibility(View.GONE);
            shapeContainer.setVisibility(View.GONE);
            edgeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            edgeRecyclerView.setAdapter(edgeAdapter);
        } else if (TextUtils.equals(pictureName, "picture_paper") || TextUtils.equals(pictureName, "picture_bubbles") || TextUtils.equals(pictureName, "pendulums") || TextUtils.equals(pictureName, "cube_photo")) {
            edgeContainer.setVisibility(View.GONE);
            sizeLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            sizeRecyclerView.setLayoutManager(sizeLayoutManager);
            sizeRecyclerView.setAdapter(sizeAdapter);
            shapeLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            shapeRecyclerView.setLayoutManager(shapeLayoutManager);
            shapeRecyclerView.setAdapter(shapeAdapter);

            // Removing both views and re-adding them at child indexes 3 and 4 puts the shape grid
            // directly before the stroke grid for cube_photo.
            if (TextUtils.equals(pictureName, "cube_photo")) {
                shapeStrokeView.setVisibility(View.VISIBLE);
                ViewGroup parent = (ViewGroup) shapeStrokeView.getParent();
                parent.removeView(shapeContainer);
                parent.removeView(shapeStrokeView);
                parent.addView(shapeContainer, 3);
                parent.addView(shapeStrokeView, 4);

                // Entries run as 13 single-colour items of type 0, one of type 3, 13 two-stop
                // gradients with stops at 0 and 1, and a final type 4. With 7 columns, the 28
                // entries fill 4 rows.
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-16777216}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-35139}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-12301855}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-9209601}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-9510588}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-9192961}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-596166}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-37009}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-2014397}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-9959231}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-16722204}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-3815995}));
                shapeStrokeItems.add(new ShapeStrokeItem(0, new int[]{-2105089}));
                shapeStrokeItems.add(new ShapeStrokeItem(3, new int[]{-2105089}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-40338, -16783}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-1128029, -1088865}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-4500111, -997707}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-4418106, -8534836}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-5064258, -13680558}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-10383128, -5783576}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-11689272, -9981329}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-2507082, -16609631}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-9963052, -27308}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-15872604, -3998508}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-15182758, -920907}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-457985, -16720930}));
                shapeStrokeItems.add(new ShapeStrokeItem(new float[]{0, 1}, new int[]{-25954, -596155}));
                shapeStrokeItems.add(new ShapeStrokeItem(4, new int[]{-2105089}));
                shapeStrokeRecyclerView.setLayoutManager(new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false));
                shapeStrokeRecyclerView.setAdapter(new ShapeStrokeAdapter(1, this));
                shapeStrokeRecyclerView.addItemDecoration(new GridSpacingDecoration(this, 1));
            }
        }

        // Click handling is attached last, so done can only start the save task after the setup
        // above has run.
        doneView = findViewById(R.id.done);
        cancelView = findViewById(R.id.cancel);
        doneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Both views are released even if onCreate stopped early. Clearing the item and callback drops
     * the surface view's references to the effect and the activity's helpers.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (surfaceView != null) {
            surfaceView.release();
            surfaceView.liveEffectItem = null;
            surfaceView.callback = null;
        }
        if (glSurfaceView != null) {
            glSurfaceView.release();
        }
    }

    /**
     * The preview views are paused before the superclass call and resumed after it, so rendering
     * stops first and restarts last.
     */
    @Override
    public final void onPause() {
        surfaceView.pause();
        glSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        surfaceView.resume();
        glSurfaceView.onResume();
    }

    /**
     * Scales the mask to the source height, copies a centred strip of the source as wide as the
     * scaled mask, then draws the mask with DST_IN so only source pixels under opaque mask pixels
     * remain. Example: a 1000x800 source with a 200x400 mask gives scale 2.0, a 400x800 result,
     * margin 300, and source columns 300 to 700.
     */
    public static Bitmap maskBitmap(Bitmap originBmp, Bitmap maskBitmap) {
        float destScale = (float) originBmp.getHeight() / maskBitmap.getHeight();
        int destWidth = (int) (maskBitmap.getWidth() * destScale);

        Bitmap resultBmp = null;
        resultBmp = Bitmap.createBitmap(destWidth, originBmp.getHeight(), originBmp.getConfig());
        Canvas canvasDst = new Canvas(resultBmp);
        Rect srcRect = new Rect();
        Rect dstRect = new Rect();
        int margin = (originBmp.getWidth() - destWidth) / 2;
        srcRect.set(margin, 0, margin + destWidth, originBmp.getHeight());
        dstRect.set(0, 0, destWidth, originBmp.getHeight());
        canvasDst.drawBitmap(originBmp, srcRect, dstRect, null);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN multiplies the already drawn picture by the mask's alpha, so fully transparent
        // mask areas become transparent in the result.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        srcRect.set(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        dstRect.set(0, 0, destWidth, originBmp.getHeight());
        canvasDst.drawBitmap(maskBitmap, srcRect, dstRect, maskPaint);

        // Detaching the bitmap lets the returned bitmap be used without this canvas still
        // targeting it.
        canvasDst.setBitmap(null);
        return resultBmp;
    }

    /**
     * Grows the canvas by scale1 (negative values count as 0), shrinks the source by scale2
     * clamped to 0 through 0.5 and centres it, then stretches the frame over the whole result on
     * top. Example with 0.1 and 0.06 on 1000x500: result 1100x550, source drawn as 940x470 at
     * offset (80, 40).
     */
    public static Bitmap overlayFrame(Bitmap srcBitmap, Bitmap frameBitmap, float scale1, float scale2) {
        float scale = Math.max(0, scale1);
        int finalWidth = (int) (srcBitmap.getWidth() * (1 + scale));
        int finalHeight = (int) (srcBitmap.getHeight() * (1 + scale));
        Bitmap resultBmp = Bitmap.createBitmap(finalWidth, finalHeight, srcBitmap.getConfig());
        Canvas canvasDst = new Canvas(resultBmp);

        float srcScale = 1 - Math.min(Math.max(0, scale2), 0.5f);
        int srcScaledWidth = (int) (srcScale * srcBitmap.getWidth());
        int srcScaledHeight = (int) (srcScale * srcBitmap.getHeight());
        int leftMargin = (finalWidth - srcScaledWidth) / 2;
        int topMargin = (finalHeight - srcScaledHeight) / 2;

        Rect srcRect = new Rect();
        Rect dstRect = new Rect();
        srcRect.set(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        dstRect.set(leftMargin, topMargin, leftMargin + srcScaledWidth, topMargin + srcScaledHeight);
        canvasDst.drawBitmap(srcBitmap, srcRect, dstRect, null);

        srcRect.set(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
        dstRect.set(0, 0, finalWidth, finalHeight);
        // The frame is drawn last so its opaque parts cover the picture's edges.
        canvasDst.drawBitmap(frameBitmap, srcRect, dstRect, null);
        canvasDst.setBitmap(null);
        return resultBmp;
    }

    /**
     * Index 0 returns a mutable ARGB_8888 copy and 1 returns a blurred bitmap. Other indexes look
     * up the edge entry with the same value string and use its icon as the frame. Returns null
     * when no entry matches, for example index 14.
     */
    public static Bitmap applyEdgeEffect(Context context, Bitmap srcBitmap, int edgeIndex) {
        if (edgeIndex == 0) {
            return srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (edgeIndex == 1) {
            return BitmapUtils.blur(srcBitmap, true);
        }

        Iterator it;
        PictureOptionItem curItem = null;
        String edgeIndexStr = edgeIndex + "";
        ArrayList edgeItems = getEdgeItems(context);
        it = edgeItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            PictureOptionItem item = (PictureOptionItem) it.next();
            if (TextUtils.equals(edgeIndexStr, item.value)) {
                curItem = item;
                break;
            }
        }

        if (curItem != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), curItem.iconResId);
            // The decoded icon is converted to a mutable ARGB_8888 copy before it is drawn as the
            // frame.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Each index has its own growth and shrink pair. Indexes 3, 4, 5, 7, 8 and 10 fall
            // through to 0.01 growth with no shrink.
            if (edgeIndex == 2) {
                return overlayFrame(srcBitmap, bitmap, 0.04f, 0.04f);
            }
            if (edgeIndex == 6) {
                return overlayFrame(srcBitmap, bitmap, 0.05f, 0.04f);
            }
            if (edgeIndex == 9) {
                return overlayFrame(srcBitmap, bitmap, 0.1f, 0.06f);
            }
            if (edgeIndex == 11 || edgeIndex == 12) {
                return overlayFrame(srcBitmap, bitmap, 0.02f, 0.01f);
            }
            if (edgeIndex == 13) {
                return overlayFrame(srcBitmap, bitmap, 0.04f, 0.01f);
            }
            return overlayFrame(srcBitmap, bitmap, 0.01f, 0.00f);
        }
        return null;
    }

    /**
     * Replaces any existing file, creating parent folders first, and writes at quality 100, which
     * lossless formats such as PNG ignore. Failures are only printed; the caller gets no result,
     * and the return value of compress is not checked.
     */
    public static void saveBitmap(String filePath, Bitmap saveBitmap, Bitmap.CompressFormat format) {
        File file = new File(filePath);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Throwable ignored) {
            }
        }

        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        OutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(file));
            saveBitmap.compress(format, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
