/*
 * Holds references to the views of the adaptive icon layout as final fields. A static table maps
 * each view id to a slot number; the constructor has BindingBase.mapBindings fill a 58-entry array
 * from the root using that table, then casts each slot to its widget type and stores it.
 * mDirtyFlags records whether a rebind is pending: the constructor marks it dirty and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No view
 * takes a value from data, so a rebind only resets the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * setRootTag and requestRebind, called at the end of the constructor, are inherited; mapBindings
 * is a static helper on BindingBase.
 */
public final class AdaptiveIconBinding extends BindingBase {

    /**
     * Filled once in the static initializer and shared by every instance. Keys are view resource
     * ids and values are indexes into the array mapBindings returns; slot 0 has no entry here and
     * is read by the constructor as the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every view field is final and set once in the constructor from its slot, so it holds null if
     * mapBindings leaves that slot empty; backButton comes from slot 2.
     */
    public final ImageView backButton;
    /**
     * From slot 5, the content id.
     */
    public final FrameLayout contentFrame;
    /**
     * From slot 7, the enable_icon_shape id.
     */
    public final LinearLayout enableIconShapeLayout;
    /**
     * From slot 12, just before the flower buttons at slots 13 to 24.
     */
    public final LinearLayout flowerShapeContainer;
    /**
     * Pending-rebind bits. Every access is inside synchronized(this) except the write of -1 in the
     * constructor; any nonzero value means a rebind is outstanding.
     */
    public long mDirtyFlags;
    /**
     * From slot 1, a RelativeLayout, the first id in the table.
     */
    public final RelativeLayout fragmentContainer;
    /**
     * The appcompat SwitchCompat from slot 10; the cast fails if the layout uses a platform Switch
     * for that id.
     */
    public final SwitchCompat iconThemeMasking;
    /**
     * From slot 3, the preview_icons id.
     */
    public final LinearLayout previewIcons;
    /**
     * Numbered shape buttons are not in slot order: shape1 to shape3 are slots 44 to 46, shape4 is
     * slot 34, and shape5 to shape15 are 47 to 57, each following where its id was put in the
     * table.
     */
    public final RadioButton shape10Button;
    public final RadioButton shape11Button;
    public final RadioButton shape12Button;
    public final RadioButton shape13Button;
    public final RadioButton shape14Button;
    public final RadioButton shape15Button;
    public final RadioButton shape1Button;
    public final RadioButton shape2Button;
    public final RadioButton shape3Button;
    public final RadioButton shape4Button;
    public final RadioButton shape5Button;
    public final RadioButton shape6Button;
    public final RadioButton shape7Button;
    public final RadioButton shape8Button;
    public final RadioButton shape9Button;
    /**
     * The named shape buttons use slots 26 to 43; for example amber is 35 and circle is 31.
     */
    public final RadioButton shapeAmberButton;
    public final RadioButton shapeCircleButton;
    /**
     * Flower buttons use slots 13 to 24 in numeric order, so flower N is slot 12 + N: flower 1 is
     * 13 and flower 10 is 22.
     */
    public final RadioButton shapeFlower10Button;
    public final RadioButton shapeFlower11Button;
    public final RadioButton shapeFlower12Button;
    public final RadioButton shapeFlower1Button;
    public final RadioButton shapeFlower2Button;
    public final RadioButton shapeFlower3Button;
    public final RadioButton shapeFlower4Button;
    public final RadioButton shapeFlower5Button;
    public final RadioButton shapeFlower6Button;
    public final RadioButton shapeFlower7Button;
    public final RadioButton shapeFlower8Button;
    public final RadioButton shapeFlower9Button;
    /**
     * GridLayout from slot 11, the shape_group id.
     */
    public final GridLayout shapeGroup;
    public final RadioButton shapeHeartButton;
    public final RadioButton shapeHexagonButton;
    public final RadioButton shapeHiveButton;
    public final RadioButton shapeLemonButton;
    public final RadioButton shapeNoneButton;
    public final RadioButton shapeOctagonButton;
    /**
     * TextView from slot 25, the only slot between the flower buttons and shapeNoneButton at 26.
     */
    public final TextView shapeOtherTitle;
    public final RadioButton shapeRoundPentagonButton;
    public final RadioButton shapeRoundRectangleButton;
    public final RadioButton shapeRoundedSquareButton;
    public final RadioButton shapeSquareButton;
    public final RadioButton shapeSquareSmallCornersButton;
    public final RadioButton shapeSquircleButton;
    public final RadioButton shapeStampButton;
    public final RadioButton shapeStarButton;
    public final RadioButton shapeTeardropButton;

    static {
        // Slot numbers follow the order of the puts, 1 to 57 with no gaps or repeats; with slot 0
        // that gives the 58 entries the constructor requests, so a new view needs a new id, a new
        // slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12, plus 25, hold every view that is not a RadioButton; 13 to 24 are flower
        // buttons and 26 to 57 the other shape buttons.
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.fragment_container, 1);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.back, 2);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.preview_icons, 3);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.legacy_icon, 4);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.content, 5);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.main_settings, 6);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.enable_icon_shape, 7);
        // These two keys come from android.R, not the app's R, so the layout must use the
        // framework title and widget_frame ids for slots 8 and 9 to be filled.
        sViewsWithIds.put(android.R.id.title, 8);
        sViewsWithIds.put(android.R.id.widget_frame, 9);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.icon_theme_masking, 10);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_group, 11);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.flower_shape_container, 12);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_1, 13);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_2, 14);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_3, 15);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_4, 16);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_5, 17);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_6, 18);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_7, 19);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_8, 20);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_9, 21);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_10, 22);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_11, 23);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_flower_12, 24);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_other_title, 25);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_none, 26);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_square_small_corners, 27);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_rounded_square, 28);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_squircle, 29);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_square, 30);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_circle, 31);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_teardrop, 32);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_hexagon, 33);
        // shape_4 is put among the named shapes, after shape_hexagon, which gives it slot 34 while
        // shape_1 to shape_3 get 44 to 46.
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_4, 34);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_amber, 35);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_stamp, 36);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_octagon, 37);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_lemon, 38);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_hive, 39);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_round_pentagon, 40);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_round_rectangle, 41);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_heart, 42);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_star, 43);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_1, 44);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_2, 45);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_3, 46);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_5, 47);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_6, 48);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_7, 49);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_8, 50);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_9, 51);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_10, 52);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_11, 53);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_12, 54);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_13, 55);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_14, 56);
        sViewsWithIds.put(launcher.new4d.launcher.home.R.id.shape_15, 57);
    }

    public AdaptiveIconBinding(final View root) {
        super(null, root, 0);
        // Fills a 58-entry array from root, indexed by the slot numbers in sViewsWithIds; every
        // view below is read from this array rather than looked up by id.
        final Object[] bindings = BindingBase.mapBindings(root, 58, null, sViewsWithIds);
        // Each cast must match the widget type the layout uses for that id; a mismatch throws
        // ClassCastException here and the binding is never constructed.
        final ImageView backButton = (ImageView) bindings[2];
        final FrameLayout contentFrame = (FrameLayout) bindings[5];
        final LinearLayout enableIconShapeLayout = (LinearLayout) bindings[7];
        final LinearLayout flowerShapeContainer = (LinearLayout) bindings[12];
        final RelativeLayout fragmentContainer = (RelativeLayout) bindings[1];
        final SwitchCompat iconThemeMasking = (SwitchCompat) bindings[10];
        final TextView legacyIcon = (TextView) bindings[4];
        final ScrollView mainSettings = (ScrollView) bindings[6];
        final LinearLayout previewIcons = (LinearLayout) bindings[3];
        final RadioButton shape10Button = (RadioButton) bindings[52];
        final RadioButton shape11Button = (RadioButton) bindings[53];
        final RadioButton shape12Button = (RadioButton) bindings[54];
        final RadioButton shape13Button = (RadioButton) bindings[55];
        final RadioButton shape14Button = (RadioButton) bindings[56];
        final RadioButton shape15Button = (RadioButton) bindings[57];
        final RadioButton shape1Button = (RadioButton) bindings[44];
        final RadioButton shape2Button = (RadioButton) bindings[45];
        final RadioButton shape3Button = (RadioButton) bindings[46];
        final RadioButton shape4Button = (RadioButton) bindings[34];
        final RadioButton shape5Button = (RadioButton) bindings[47];
        final RadioButton shape6Button = (RadioButton) bindings[48];
        final RadioButton shape7Button = (RadioButton) bindings[49];
        final RadioButton shape8Button = (RadioButton) bindings[50];
        final RadioButton shape9Button = (RadioButton) bindings[51];
        final RadioButton shapeAmberButton = (RadioButton) bindings[35];
        final RadioButton shapeCircleButton = (RadioButton) bindings[31];
        final RadioButton shapeFlower10Button = (RadioButton) bindings[22];
        final RadioButton shapeFlower11Button = (RadioButton) bindings[23];
        final RadioButton shapeFlower12Button = (RadioButton) bindings[24];
        final RadioButton shapeFlower1Button = (RadioButton) bindings[13];
        final RadioButton shapeFlower2Button = (RadioButton) bindings[14];
        final RadioButton shapeFlower3Button = (RadioButton) bindings[15];
        final RadioButton shapeFlower4Button = (RadioButton) bindings[16];
        final RadioButton shapeFlower5Button = (RadioButton) bindings[17];
        final RadioButton shapeFlower6Button = (RadioButton) bindings[18];
        final RadioButton shapeFlower7Button = (RadioButton) bindings[19];
        final RadioButton shapeFlower8Button = (RadioButton) bindings[20];
        final RadioButton shapeFlower9Button = (RadioButton) bindings[21];
        final GridLayout shapeGroup = (GridLayout) bindings[11];
        final RadioButton shapeHeartButton = (RadioButton) bindings[42];
        final RadioButton shapeHexagonButton = (RadioButton) bindings[33];
        final RadioButton shapeHiveButton = (RadioButton) bindings[39];
        final RadioButton shapeLemonButton = (RadioButton) bindings[38];
        final RadioButton shapeNoneButton = (RadioButton) bindings[26];
        final RadioButton shapeOctagonButton = (RadioButton) bindings[37];
        final TextView shapeOtherTitle = (TextView) bindings[25];
        final RadioButton shapeRoundPentagonButton = (RadioButton) bindings[40];
        final RadioButton shapeRoundRectangleButton = (RadioButton) bindings[41];
        final RadioButton shapeRoundedSquareButton = (RadioButton) bindings[28];
        final RadioButton shapeSquareButton = (RadioButton) bindings[30];
        final RadioButton shapeSquareSmallCornersButton = (RadioButton) bindings[27];
        final RadioButton shapeSquircleButton = (RadioButton) bindings[29];
        final RadioButton shapeStampButton = (RadioButton) bindings[36];
        final RadioButton shapeStarButton = (RadioButton) bindings[43];
        final RadioButton shapeTeardropButton = (RadioButton) bindings[32];
        final TextView title = (TextView) bindings[8];
        final LinearLayout widgetFrame = (LinearLayout) bindings[9];
        // Every view field is assigned before the dirty flag is set and requestRebind is called,
        // so a rebind requested from the constructor finds them all in place.
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.enableIconShapeLayout = enableIconShapeLayout;
        this.flowerShapeContainer = flowerShapeContainer;
        this.fragmentContainer = fragmentContainer;
        this.iconThemeMasking = iconThemeMasking;
        this.previewIcons = previewIcons;
        this.shape10Button = shape10Button;
        this.shape11Button = shape11Button;
        this.shape12Button = shape12Button;
        this.shape13Button = shape13Button;
        this.shape14Button = shape14Button;
        this.shape15Button = shape15Button;
        this.shape1Button = shape1Button;
        this.shape2Button = shape2Button;
        this.shape3Button = shape3Button;
        this.shape4Button = shape4Button;
        this.shape5Button = shape5Button;
        this.shape6Button = shape6Button;
        this.shape7Button = shape7Button;
        this.shape8Button = shape8Button;
        this.shape9Button = shape9Button;
        this.shapeAmberButton = shapeAmberButton;
        this.shapeCircleButton = shapeCircleButton;
        this.shapeFlower10Button = shapeFlower10Button;
        this.shapeFlower11Button = shapeFlower11Button;
        this.shapeFlower12Button = shapeFlower12Button;
        this.shapeFlower1Button = shapeFlower1Button;
        this.shapeFlower2Button = shapeFlower2Button;
        this.shapeFlower3Button = shapeFlower3Button;
        this.shapeFlower4Button = shapeFlower4Button;
        this.shapeFlower5Button = shapeFlower5Button;
        this.shapeFlower6Button = shapeFlower6Button;
        this.shapeFlower7Button = shapeFlower7Button;
        this.shapeFlower8Button = shapeFlower8Button;
        this.shapeFlower9Button = shapeFlower9Button;
        this.shapeGroup = shapeGroup;
        this.shapeHeartButton = shapeHeartButton;
        this.shapeHexagonButton = shapeHexagonButton;
        this.shapeHiveButton = shapeHiveButton;
        this.shapeLemonButton = shapeLemonButton;
        this.shapeNoneButton = shapeNoneButton;
        this.shapeOctagonButton = shapeOctagonButton;
        this.shapeOtherTitle = shapeOtherTitle;
        this.shapeRoundPentagonButton = shapeRoundPentagonButton;
        this.shapeRoundRectangleButton = shapeRoundRectangleButton;
        this.shapeRoundedSquareButton = shapeRoundedSquareButton;
        this.shapeSquareButton = shapeSquareButton;
        this.shapeSquareSmallCornersButton = shapeSquareSmallCornersButton;
        this.shapeSquircleButton = shapeSquircleButton;
        this.shapeStampButton = shapeStampButton;
        this.shapeStarButton = shapeStarButton;
        this.shapeTeardropButton = shapeTeardropButton;
        // -1 sets every bit of the long; it stands until the synchronized write of 2 below.
        this.mDirtyFlags = -1L;
        // Slot 0 has no id in sViewsWithIds; it must hold a LinearLayout, and setTag throws
        // NullPointerException if it is empty.
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag("layout/activity_adaptiveicon_0");
        this.setRootTag(root);
        // Written under the same lock that hasPendingBindings and executeBindings take; 2 leaves
        // one bit set, so hasPendingBindings returns true until executeBindings runs.
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        // Called last, after the flags are dirty, so the rebind it asks for starts from a pending
        // state.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view takes a value from data, so binding is only clearing every bit under the lock;
        // after this, hasPendingBindings returns false until a bit is set again.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending, such as 2 right after construction; 0, as left by
        // executeBindings, does not.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
