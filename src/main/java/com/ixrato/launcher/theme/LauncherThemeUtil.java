/*
 * Loads launcher icon themes and composes themed icon bitmaps. getThemePackageName and
 * isDefaultThemePackageName read the chosen theme package from default preferences.
 * setThemePackage turns a package name into the skin context, appfilter name and drawables held in
 * the inherited base state. maskBitmap and mergeBitmap share a static cache: the first call that
 * gets a mask fills maskOutRect, and later calls reuse it. maskBitmap also fills
 * sBackgroundIconBelow, and mergeBitmap also fills the center offsets. getIconBgColorType picks a
 * hue-matched background for the "sy" theme, and parseIconAnimeFromXml maps components to
 * animation entries from an XML resource.
 */
package com.ixrato.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.launcher.theme.BaseThemeUtil;
import com.ixrato.launcher.Launcher;
import com.ixrato.launcher.LauncherApplication;
import com.ixrato.launcher.Utilities;
import com.ixrato.launcher.graphics.IconNormalizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import launcher.new4d.launcher.home.R;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.ColorUtil;
import unnamed.PrefsHelper;
import unnamed.StringFormat2;
import unnamed.ThemeConfig;

/**
 * Static fields hold process-wide theme state, while instance methods work on the mContext,
 * mCurrentPkg, mAppFilter and drawable collections inherited from BaseThemeUtil.
 */
public final class LauncherThemeUtil extends BaseThemeUtil {
   /**
    * Cached theme package name, where empty means it has not been read yet; getThemePackageName
    * fills it and returns it afterwards without reading preferences again.
    */
   public static String S_THEME_PKG = "";
   /**
    * Inverted-mask drawable built on the first maskBitmap call with a mask, and drawn tinted
    * behind icons by later maskBitmap calls.
    */
   private static BitmapDrawable sBackgroundIconBelow;
   // Cached bounds of the inverted icon mask, shared by all icons.
   public static Rect[] maskOutRect;
   /**
    * Offsets of the inverted-mask bound's center from the mask's center, as a fraction of mask
    * size. Example: mask height 100, bound top 20, height 80 gives (40+20)/100 - 0.5 = 0.1.
    */
   public static float sCenterOffsetScaleX;
   public static float sCenterOffsetScaleY;

    /**
     * Returns the cached name if set, else the saved preference, else a default chosen by build
     * flags that is then saved. Defaults: anime build gives "sy", Galaxy A or Note gives "galaxy",
     * the 4D build gives "n4d", and anything else gives "sy".
     */
    public static String getThemePackageName(Context context) {
        if (TextUtils.isEmpty(S_THEME_PKG)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String DEFED = "launcher.new4d.launcher.home.sy";
            if (!Utilities.IS_ANIME_LAUNCHER) {
                if (!Utilities.IS_GALAXY_A && !Utilities.IS_GALAXY_NOTE) {
                    if (Utilities.IS_4D_LAUNCHER) {
                        DEFED = "launcher.new4d.launcher.home.n4d";
                    }
                } else {
                    DEFED = "launcher.new4d.launcher.home.galaxy";
                }
            }

            S_THEME_PKG = prefs.getString("pref_theme_package_name", "");
            if (TextUtils.isEmpty(S_THEME_PKG)) {
                // Persisting the default means the next process start reads it back instead of
                // recomputing it.
                PrefsHelper.instance(context).saveString(PrefsHelper.edit(context), "pref_theme_package_name", DEFED);
                S_THEME_PKG = DEFED;
            }
        }

        return S_THEME_PKG;
    }

    /**
     * An unset preference counts as default. Otherwise the saved name must equal the flag-based
     * default or one of five built-in names. Unlike getThemePackageName, this ignores the anime
     * flag. Example: "galaxy" returns true only when a Galaxy A or Note flag is set, because it is
     * not in the fixed list.
     */
    public static boolean isDefaultThemePackageName(AppCompatActivity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String pkgName = prefs.getString("pref_theme_package_name", "");
        if (!TextUtils.isEmpty(pkgName)) {
            String DEFED = "launcher.new4d.launcher.home.sy";
            if (!Utilities.IS_GALAXY_A && !Utilities.IS_GALAXY_NOTE) {
                if (Utilities.IS_4D_LAUNCHER) {
                    DEFED = "launcher.new4d.launcher.home.n4d";
                }
            } else {
                DEFED = "launcher.new4d.launcher.home.galaxy";
            }
			return TextUtils.equals(DEFED, pkgName) || TextUtils.equals("launcher.new4d.launcher.home.sy", pkgName)
					|| TextUtils.equals("launcher.new4d.launcher.home.gn8", pkgName)
					|| TextUtils.equals("launcher.new4d.launcher.home.animal_bold_line", pkgName)
					|| TextUtils.equals("launcher.new4d.launcher.home.n4d", pkgName)
					|| TextUtils.equals("launcher.new4d.launcher.home.Native", pkgName);
        }

        return true;
    }

    /**
     * Only the "appfilter_sy" theme gets its own folder background, loaded from mContext and not
     * from the passed context; a null drawable or any other theme falls back to the base class.
     */
    @Override
    public final Drawable getFolderIconBackground(Context context) {
        if (TextUtils.equals(this.mAppFilter, "appfilter_sy")) {
            Drawable drawable = mContext.getDrawable(R.drawable.ic_anime_folder_background);
            if (drawable != null) {
                return drawable;
            }
        }

        return super.getFolderIconBackground(context);
    }

   /**
    * Returns the icon unchanged when the mask is null or recycled. Otherwise it returns a new
    * bitmap of the icon's size. Each scale compares how much of the mask the inverted-mask bound
    * fills with how much of the icon its own bound fills. Example: bound 80 of mask 100 (0.8) and
    * icon bound 60 of 120 (0.5) give 1.6.
    */
   public static Bitmap maskBitmap(Bitmap icon, Bitmap mask, Bitmap cover) {
      if (mask != null && !mask.isRecycled()) {
         float[] huaweiRule = Utilities.isHUAWEIRuleAndScaleIcon(icon);
         // Builds the inverted mask only while the shared cache is empty, so a different mask
         // passed later does not rebuild it.
         if (maskOutRect[0].width() == 0) {
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            Bitmap maskOut = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskOut);
            // Anti-aliasing and bitmap filtering smooth scaled edges.
            maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // DST_OUT then clears every pixel where the mask is opaque, so
            // maskOut holds the inverse of the mask.
            maskCanvas.drawColor(Color.WHITE);
            Paint maskPaint = new Paint();
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(mask, 0.0F, 0.0F, maskPaint);
            sBackgroundIconBelow = new BitmapDrawable(LauncherApplication.getContext().getResources(), maskOut);
            maskOutRect = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(maskOut);
            // Grows the cached bound by one pixel on every side, so a width of 80 becomes 82.
            Rect bound = maskOutRect[0];
            --bound.top;
            bound = maskOutRect[0];
            --bound.left;
            bound = maskOutRect[0];
            ++bound.right;
            bound = maskOutRect[0];
            ++bound.bottom;
         }

         float maxScale;
         float minScale;
         // If the bound is still empty, both scales stay at 1.
         if (maskOutRect[0].width() != 0) {
            IconNormalizer normalizer = IconNormalizer.getInstance(LauncherApplication.getContext());
            Rect[] iconBound = normalizer.getMinBound(icon);
            float scaleX = maskOutRect[0].width() * 1.0F / mask.getWidth() / (iconBound[0].width() * 1.0F / icon.getWidth());
            float scaleY = maskOutRect[0].height() * 1.0F / mask.getHeight() / (iconBound[0].height() * 1.0F / icon.getHeight());
            maxScale = Math.max(scaleX, scaleY);
            minScale = Math.min(scaleX, scaleY);
         } else {
            maxScale = 1.0F;
            minScale = 1.0F;
         }

         Canvas canvas = new Canvas();
         // Flags value 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG.
         canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
         Rect bounds = new Rect(0, 0, icon.getWidth(), icon.getHeight());
         BitmapDrawable drawable;
         // In this branch the icon is drawn enlarged by maxScale about the center, and the mask is
         // then cut out of it with DST_OUT. The cover goes on top, and no tinted background is
         // drawn.
         if (huaweiRule[0] > 0.0F && huaweiRule[2] != 1.0F) {
            drawable = new BitmapDrawable(icon);
            drawable.setBounds(bounds);
            icon = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(icon);
            canvas.save();
            canvas.scale(maxScale, maxScale, bounds.width() / 2, bounds.height() / 2);
            drawable.draw(canvas);
            canvas.restore();
            drawable = new BitmapDrawable(mask);
            drawable.setBounds(bounds);
            drawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            drawable.draw(canvas);
            if (cover != null) {
               int coverWidth = cover.getWidth();
               int coverHeight = cover.getHeight();
               canvas.drawBitmap(cover, new Rect(0, 0, coverWidth, coverHeight), bounds, (Paint)null);
            }

            return icon;
         }

         // In the default branch the tinted inverted mask is drawn first at full size, then the
         // icon is drawn over it at the reduced scale.
         drawable = new BitmapDrawable(icon);
         drawable.setBounds(bounds);
         icon = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
         canvas.setBitmap(icon);
         canvas.save();
         Drawable backgroundBelow = sBackgroundIconBelow;
         if (backgroundBelow != null) {
            backgroundBelow.setBounds(bounds);
            // The color filter and xfermode are set on the shared drawable on every call, so each
            // call sets the tint from its own huaweiRule[3].
            sBackgroundIconBelow.setColorFilter((int)huaweiRule[3], PorterDuff.Mode.SRC_ATOP);
            sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            sBackgroundIconBelow.draw(canvas);
         }

         // The scale applied after the background leaves the background unscaled. Example:
         // minScale 1.25 becomes 1.0.
         minScale *= 0.8F;
         canvas.scale(minScale, minScale, bounds.width() / 2, bounds.height() / 2);
         drawable.draw(canvas);
         canvas.restore();
         if (cover != null) {
            int coverWidth = cover.getWidth();
            int coverHeight = cover.getHeight();
            canvas.drawBitmap(cover, new Rect(0, 0, coverWidth, coverHeight), bounds, (Paint)null);
         }

         return icon;
      } else {
         return icon;
      }
   }

   /**
    * Returns the cover when the background is null or recycled, and null when the icon is null or
    * recycled or the cover is recycled. Otherwise the result has the icon's size and holds the
    * background (optionally tinted), the icon scaled and cut by the mask, and the cover on top.
    * The passed icon is recycled on this path, so callers must not reuse it.
    */
   public static Bitmap mergeBitmap(Bitmap background, Bitmap icon, Bitmap cover, Bitmap mask, float scale, boolean tint) {
      if (background != null && !background.isRecycled()) {
         if (icon != null && !icon.isRecycled() && (cover == null || !cover.isRecycled())) {
            int width = icon.getWidth();
            int height = icon.getHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap result = Bitmap.createBitmap(width, height, config);
            // Fills the shared cache, growing bound 0 by one pixel and bound 1 by two pixels on
            // each side. It also computes the center offsets from the grown bound 0.
            if (maskOutRect[0].width() == 0 && mask != null) {
               Bitmap maskOut = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), config);
               Canvas maskCanvas = new Canvas(maskOut);
               maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
               maskCanvas.drawColor(Color.WHITE);
               Paint maskPaint = new Paint();
               maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
               maskCanvas.setDensity(mask.getDensity());
               maskCanvas.drawBitmap(mask, 0.0F, 0.0F, maskPaint);
               maskOutRect = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(maskOut);
               Rect bound = maskOutRect[0];
               --bound.top;
               bound = maskOutRect[1];
               bound.top -= 2;
               bound = maskOutRect[0];
               --bound.left;
               bound = maskOutRect[1];
               bound.left -= 2;
               bound = maskOutRect[0];
               ++bound.right;
               bound = maskOutRect[1];
               bound.right += 2;
               bound = maskOutRect[0];
               ++bound.bottom;
               bound = maskOutRect[1];
               bound.bottom += 2;
               Rect outerBound = maskOutRect[0];
               sCenterOffsetScaleY = ((outerBound.height() >> 1) + outerBound.top) * 1.0F / mask.getHeight() - 0.5F;
               sCenterOffsetScaleX = ((maskOutRect[0].width() >> 1) + outerBound.left) * 1.0F / mask.getWidth() - 0.5F;
            }

            float iconScale;
            // 1 when the icon is drawn without cutting it by the mask
            int skipMaskCut;
            // Each scale is the mask-fill fraction over the icon-fill fraction, with icon
            // dimensions capped at getmMaxSize(); the larger axis ratio wins.
            if (maskOutRect[0].width() != 0 && mask != null) {
               IconNormalizer normalizer = IconNormalizer.getInstance(LauncherApplication.getContext());
               Rect[] iconBound = normalizer.getMinBound(icon);
               float outerScale = Math.max(maskOutRect[0].width() * 1.0F / mask.getWidth() / (iconBound[0].width() * 1.0F / Math.min(normalizer.getmMaxSize(), icon.getWidth())),
                     maskOutRect[0].height() * 1.0F / mask.getHeight() / (iconBound[0].height() * 1.0F / Math.min(normalizer.getmMaxSize(), icon.getHeight())));
               float innerScale = Math.max(maskOutRect[1].width() * 1.0F / mask.getWidth() / (iconBound[1].width() * 1.0F / Math.min(normalizer.getmMaxSize(), icon.getWidth())),
                     maskOutRect[1].height() * 1.0F / mask.getHeight() / (iconBound[1].height() * 1.0F / Math.min(normalizer.getmMaxSize(), icon.getHeight())));
               // An inner scale above 1.8 is ignored. Example: inner 2.0 and outer 1.3 give 1.3,
               // while inner 1.5 and outer 1.3 give 1.5.
               if (innerScale > 1.8F) {
                  iconScale = outerScale;
               } else {
                  iconScale = Math.max(innerScale, outerScale);
               }

               // If iosRule[2] is 1, the outer scale drops by 0.05 and is used. If iosRule[0] is
               // not 1, 0.8 times that outer scale is used and the mask cut is skipped.
               float[] iosRule = Utilities.isIOSRuleAndScaleIcon(icon, 0);
               if (iosRule[2] == 1.0F) {
                  outerScale -= 0.05F;
                  iconScale = outerScale;
               }

               if (iosRule[0] != 1.0F) {
                  iconScale = 0.8F * outerScale;
                  skipMaskCut = 1;
               } else {
                  skipMaskCut = 0;
               }
            } else {
               // Without a mask or a cached bound, the caller's scale is used and nothing is cut.
               skipMaskCut = 0;
               iconScale = scale;
            }

            Canvas canvas = new Canvas(result);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint paint = new Paint();
            int backgroundWidth = background.getWidth();
            int backgroundHeight = background.getHeight();
            int scaledWidth = (int)Math.ceil(icon.getWidth() * iconScale);
            int scaledHeight = (int)Math.ceil(icon.getHeight() * iconScale);
            Rect backgroundRect = new Rect(0, 0, backgroundWidth, backgroundHeight);
            Rect resultRect = new Rect(0, 0, width, height);
            Rect iconRect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
            // fixedRect centers the icon at the caller's scale. Example: width 192 and scale 0.75
            // give 144, so the rect spans 24 to 168.
            int fixedWidth = (int)(icon.getWidth() * scale);
            int fixedHeight = (int)(icon.getHeight() * scale);
            Rect fixedRect = new Rect((width - fixedWidth) / 2, (height - fixedHeight) / 2, (width + fixedWidth) / 2, (height + fixedHeight) / 2);
            int offsetY;
            int offsetX;
            if (mask != null) {
               // Center offsets apply only with a mask; ceil rounds them up, so 192 times 0.1
               // gives 20.
               offsetY = (int)Math.ceil(height * sCenterOffsetScaleY);
               offsetX = (int)Math.ceil(width * sCenterOffsetScaleX);
            } else {
               offsetX = 0;
               offsetY = 0;
            }

            // Left and top come from StringFormat2.alignOffset, while right and bottom center the
            // scaled icon and add the mask offset.
            Rect maskedRect = new Rect(StringFormat2.alignOffset(width, scaledWidth, 2, offsetX), StringFormat2.alignOffset(height, scaledHeight, 2, offsetY), (width + scaledWidth) / 2 + offsetX, (height + scaledHeight) / 2 + offsetY);
            // SRC_IN keeps the background's alpha and replaces its color. The filter is cleared
            // right after the background is drawn, so the icon and cover stay untinted.
            if (tint) {
               int color = ColorUtil.dominantColor(icon);
               // When dominantColor returns this value, fallbackColor supplies the tint instead.
               if (color == -15584170) {
                  color = ColorUtil.fallbackColor(icon);
               }

               paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }

            canvas.drawBitmap(background, backgroundRect, resultRect, paint);
            paint.setColorFilter(null);
            Bitmap iconBitmap;
            // The icon is drawn into a fresh bitmap at maskedRect. Unless the cut is skipped, the
            // mask is then stretched over the whole bitmap and DST_OUT clears pixels where the
            // mask is opaque.
            if (mask != null && !mask.isRecycled()) {
               int iconWidth = icon.getWidth();
               int iconHeight = icon.getHeight();
               iconBitmap = Bitmap.createBitmap(iconWidth, iconHeight, config);
               Canvas iconCanvas = new Canvas(iconBitmap);
               iconCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
               Paint iconPaint = new Paint();
               int maskWidth = mask.getWidth();
               int maskHeight = mask.getHeight();
               iconCanvas.drawBitmap(icon, new Rect(0, 0, iconWidth, iconHeight), maskedRect, iconPaint);
               if (skipMaskCut == 0) {
                  Rect maskRect = new Rect(0, 0, maskWidth, maskHeight);
                  iconBitmap.setHasAlpha(true);
                  iconPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                  iconCanvas.drawBitmap(mask, maskRect, new Rect(0, 0, iconWidth, iconHeight), iconPaint);
               }

               if (!icon.isRecycled()) {
                  icon.recycle();
               }
            } else {
               iconBitmap = icon;
            }

            // A cut icon is copied one to one, because the result has the icon's size; otherwise
            // the bitmap is drawn into fixedRect at the caller's scale.
            if (mask != null && skipMaskCut == 0) {
               canvas.drawBitmap(iconBitmap, iconRect, iconRect, paint);
            } else {
               canvas.drawBitmap(iconBitmap, iconRect, fixedRect, paint);
            }

            if (cover != null) {
               int coverWidth = cover.getWidth();
               int coverHeight = cover.getHeight();
               canvas.drawBitmap(cover, new Rect(0, 0, coverWidth, coverHeight), resultRect, paint);
            }

            // Without a mask, iconBitmap is the icon itself, so it is recycled only here, after
            // its last draw.
            if (!icon.isRecycled()) {
               icon.recycle();
            }

            return result;
         }

         return null;
      } else {
         return cover;
      }
   }

    /**
     * A resource id of -1 gives an empty map. Each "item" element maps its component attribute to
     * a LottieItem holding its json and imageAssetsFolder. A duplicate component keeps the last
     * item. Parse or resource errors are printed, and the entries read before the error are still
     * returned.
     */
    public static HashMap parseIconAnimeFromXml(int xmlRid, final Launcher mLauncher) {
        final HashMap map = new HashMap();
        if (xmlRid == -1) {
            return map;
        } else {
            InputStream stream = null;

            try {
                stream = mLauncher.getResources().openRawResource(xmlRid);
                SAXParserFactory factory = SAXParserFactory.newInstance();

                try {
                    SAXParser parser = factory.newSAXParser();
                    parser.parse(stream, new DefaultHandler() {
                        @Override
                        public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                            super.startElement(uri, localName, qName, attributes);
                            if ("item".equals(qName)) {
                                LottieItem item = new LottieItem();
                                String component = attributes.getValue("component");
                                String json = attributes.getValue("json");
                                String imageAssetsFolder = attributes.getValue("imageAssetsFolder");
                                item.json = json;
                                item.imageAssetsFolder = imageAssetsFolder;
                                map.put(component, item);
                            }
                        }
                    });
                } catch (ParserConfigurationException | SAXException | IOException e) {
                    e.printStackTrace();
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally whether parsing succeeded or failed.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return map;
        }
    }

    /**
     * Only the "sy" theme picks by color; other themes defer to the base class. A dark icon gets
     * the black background, a bright low-saturation icon gets white, and any other icon gets the
     * nearest hue anchor. Missing drawables fall back to white, then black, then
     * getIconBackgroundDrawable("").
     */
    @Override
    public final Drawable getIconBgColorType(Bitmap bitmap) {
        if (TextUtils.equals("launcher.new4d.launcher.home.sy", this.mCurrentPkg)) {
            Drawable drawable = null;
            int color = ColorUtil.dominantColor(bitmap);
            if (color == -15584170) {
                color = ColorUtil.fallbackColor(bitmap);
            }

            // Sets the alpha byte to opaque before the HSV conversion.
            color |= -16777216;
            float[] colorHSV = new float[3];
            Color.colorToHSV(color, colorHSV);
            // Example: value 0.2 gives black; saturation 0.1 with value 0.9 gives white;
            // saturation 0.5 with hue 100 goes to anchor matching.
            if (colorHSV[2] <= 0.25D) {
                drawable = mIconColorBg.get("iconback_black_type_var_shape_sy");
            } else {
                if (colorHSV[1] >= 0.2D || colorHSV[2] <= 0.75D) {
                    int hue = (int) colorHSV[0];
                    final SparseArray<Drawable> array = this.mIconColorBgHub;
                    int size = array.size();
                    ArrayList list = this.mIconColorBgIndex;
                    // The hue anchors are filled once and kept in the shared mIconColorBgHub and
                    // mIconColorBgIndex for later calls.
                    if (size == 0) {
                        array.put(0, mIconColorBg.get("iconback_red_type_var_shape_sy"));
                        array.put(60, mIconColorBg.get("iconback_yellow_type_var_shape_sy"));
                        array.put(120, mIconColorBg.get("iconback_green_type_var_shape_sy"));
                        array.put(180, mIconColorBg.get("iconback_cyan_type_var_shape_sy"));
                        array.put(240, mIconColorBg.get("iconback_blue_type_var_shape_sy"));
                        array.put(320, mIconColorBg.get("iconback_purple_type_var_shape_sy"));
                        list.add(0);
                        list.add(60);
                        list.add(120);
                        list.add(180);
                        list.add(240);
                        list.add(320);
                    }

                    // Order the hue anchors by their circular distance to the icon's hue.
                    Collections.sort(list, new Comparator() {
                        @Override
                        @SuppressWarnings("all")
                        public final int compare(Object lhs, Object rhs) {
                            // Distances wrap around the circle. Example: hue 350 is 10 from anchor
                            // 0 and 30 from anchor 320, so 0 sorts first.
                            int lhsDiff = Math.abs((Integer) lhs - hue);
                            if (lhsDiff > 180) {
                                lhsDiff = 360 - lhsDiff;
                            }

                            int rhsDiff = Math.abs((Integer) rhs - hue);
                            if (rhsDiff > 180) {
                                rhsDiff = 360 - rhsDiff;
                            }

                            return lhsDiff - rhsDiff;
                        }
                    });
                    int index = 0;

                    // Takes the nearest anchor whose drawable exists and skips anchors the theme
                    // lacks.
                    for (int length = list.size(); index < length; ++index) {
                        drawable = (Drawable) array.get((Integer) list.get(index));
                        if (drawable != null) {
                            break;
                        }
                    }
                } else {
                    drawable = mIconColorBg.get("iconback_white_type_var_shape_sy");
                }
            }

            if (drawable == null) {
                drawable = mIconColorBg.get("iconback_white_type_var_shape_sy");
            }

            if (drawable == null) {
                drawable = mIconColorBg.get("iconback_black_type_var_shape_sy");
            }

            if (drawable == null) {
                drawable = getIconBackgroundDrawable("");
            }

            return drawable;
        } else {
            return super.getIconBgColorType(bitmap);
        }
    }

   /**
    * Does nothing beyond storing the context when the package is unchanged. Otherwise it chooses
    * the resource package and appfilter, creates the skin context, and loads drawables by one of
    * the init paths. It then parses the icon config and marks init finished. A failed
    * createPackageContext throws before the theme is marked finished.
    */
   public final void setThemePackage(Context context, String pkg) throws PackageManager.NameNotFoundException, IOException, SAXException {
      this.mContext = context;
      if (!TextUtils.equals(this.mCurrentPkg, pkg)) {
         this.mCurrentPkg = pkg;
         this.mAppFilter = "appfilter";
         boolean themeConfigEnabled = ThemeConfig.enabled;
         boolean zipTheme = false;
         try {
            // The call serves only as an installed check, and an exception means the package is
            // absent.
            context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
         } catch (Exception e) {
            // Not installed and not built in: the theme comes from a zip file.
            if (!TextUtils.equals(pkg, "launcher.new4d.launcher.home.Native") && !TextUtils.equals(pkg, "launcher.new4d.launcher.home.galaxy") && !TextUtils.equals(pkg, "launcher.new4d.launcher.home.sy") && !TextUtils.equals(pkg, "launcher.new4d.launcher.home.gn8") && !TextUtils.equals(pkg, "launcher.new4d.launcher.home.animal_bold_line") && !TextUtils.equals(pkg, "launcher.new4d.launcher.home.n4d")) {
               // Zip themes take resources from the launcher's own package.
               this.mPackageName = this.mContext.getPackageName();
               this.mIsZipTheme = true;
               this.mAppFilter = "appfilter_android_l";
               zipTheme = true;
            }
         }

         // The six built-in names use the launcher's own package, even if a package with that name
         // is installed. Any other installed package supplies its own resources with "appfilter".
         // Example: installed "x" gives mPackageName "x".
         if (!zipTheme) {
            if (TextUtils.equals(pkg, "launcher.new4d.launcher.home.Native")) {
               this.mPackageName = this.mContext.getPackageName();
               this.mAppFilter = "appfilter_android_l";
            } else if (TextUtils.equals(pkg, "launcher.new4d.launcher.home.galaxy")) {
               this.mPackageName = this.mContext.getPackageName();
               this.mAppFilter = "appfilter_android_s";
            } else if (TextUtils.equals(pkg, "launcher.new4d.launcher.home.sy")) {
               this.mPackageName = this.mContext.getPackageName();
               this.mAppFilter = "appfilter_sy";
            } else if (TextUtils.equals(pkg, "launcher.new4d.launcher.home.gn8")) {
               this.mPackageName = this.mContext.getPackageName();
               this.mAppFilter = "appfilter_gn8";
            } else if (TextUtils.equals(pkg, "launcher.new4d.launcher.home.animal_bold_line")) {
               this.mPackageName = this.mContext.getPackageName();
               this.mAppFilter = "appfilter_animal";
            } else if (TextUtils.equals(pkg, "launcher.new4d.launcher.home.n4d")) {
               this.mPackageName = this.mContext.getPackageName();
               this.mAppFilter = "appfilter_android_4d";
            } else {
               this.mPackageName = pkg;
            }
         }

         // A missing package throws NameNotFoundException to the caller.
         Context skinContext = this.mContext.createPackageContext(this.mPackageName, Context.CONTEXT_IGNORE_SECURITY);
         this.mSkinContext = skinContext;
         // A null package context falls back to the launcher's own context.
         if (skinContext == null) {
            this.mSkinContext = this.mContext;
         }

         // Without mApplyTheme, the drawable list is tried first, and the appfilter is used only
         // when that list is null or empty.
         if (!this.mApplyTheme) {
            this.initByDrawable();
            ArrayList<String> drawableList = this.mDrawableList;
            if (drawableList == null || drawableList.size() == 0) {
               this.initByAppfilter(this.mAppFilter);
            }
         } else {
            this.initByAppfilter(this.mAppFilter);
         }

         // Icon config errors are only printed, so setThemeInitFinish still runs.
         try {
            this.parseIconCfgFromXML();
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.setThemeInitFinish();
      }
   }

   static {
      // Two empty rects start the cache, and their zero width tells maskBitmap and mergeBitmap to
      // compute it.
      maskOutRect = new Rect[]{new Rect(), new Rect()};
   }
}
