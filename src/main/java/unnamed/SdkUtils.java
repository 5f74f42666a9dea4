/*
 * Static helpers grouped in one class: a Compose selection-handle composable, version-string
 * parsing into a VersionProto, checks of JSON nodes against ValueMatcher rules, rendering of JSON
 * nodes and numbers as text under a ValueFormat, and Android file, font, toast, memory-mapping and
 * layout-suppression utilities. The matching path starts at matches, which picks one rule kind and
 * hands off to asBooleanMatch, compareNumber or findByPath, recursing for list elements.
 * formatValue recurses through maps and lists down to scalars. copyResourceToFile writes raw
 * resource bytes through copyStreamToFile, and createTempFontFile reserves a fresh cache file. The
 * only shared mutable state is reflectionFallbackEnabled, read and cleared by
 * suppressLayoutCompat.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import ads_mobile_sdk.MessageBuilder;
import ads_mobile_sdk.ProtoMessage;
import ads_mobile_sdk.ValueFormat;
import ads_mobile_sdk.ValueMatcher;
import ads_mobile_sdk.VersionProto;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class SdkUtils {

    /**
     * Starts true and is cleared after the first NoSuchMethodError on the pre-API-29 path of
     * suppressLayoutCompat, so later calls on those versions skip the attempt. It is a plain
     * static field shared by all callers.
     */
    public static boolean reflectionFallbackEnabled = true;

    /**
     * Each parameter has a two-bit slot in changed and $dirty: clampToBounds uses the bits valued
     * 2 and 4, clampMode 16 and 32, state 128 and 256. The higher bit means changed and the lower
     * means unchanged. Slots the caller already filled (nonzero under masks 6, 48 and 384) are
     * kept, and the rest are computed by comparing against the composer's previous values.
     */
    public static final void SuspendPointerBox(final boolean clampToBounds, final HandleDirection clampMode, final FieldSelectionController state, ComposeContext current, final int changed) {
        final EmptySlot parameters = SlotValues.EMPTY;
        final ComposeContextImpl $composer2 = (ComposeContextImpl) current;
        $composer2.startRestartGroup(-1344558920);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= ($composer2.changedBoolean(clampToBounds) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            $dirty |= ($composer2.changed(clampMode) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            $dirty |= ($composer2.changedInstance(state) ? 256 : 128);
        }
        // Mask 147 covers the low bit of each slot plus bit 1. The value 146 means all three
        // arguments are known unchanged, so the body can be skipped when the composer is also
        // skipping. Any changed argument, or bit 1 set by the caller, runs the body.
        if ((($dirty & 147) != 146) || !$composer2.isSkipping()) {
            // $dirty2 equals 4 exactly when clampToBounds was flagged as changed.
            int $dirty2 = $dirty & 14;
            boolean invalid = $dirty2 == 4 | $composer2.changed(state);
            Object obj = $composer2.rememberedValue();
            // The composer yields SlotValues.EMPTY for a slot never written, so the observer is
            // created on first composition and rebuilt whenever clampToBounds or state changes.
            if (invalid || obj == parameters) {
                obj = new HandleDragObserver(state, clampToBounds);
                $composer2.updateRememberedValue(obj);
            }
            DragObserver gestureBroadcast = (DragObserver) obj;
            boolean key1 = $composer2.changedInstance(state) | $dirty2 == 4;
            Object it2 = $composer2.rememberedValue();
            // Uses the same keys as the observer, so both objects always see the same state and
            // clampToBounds.
            if (key1 || it2 == parameters) {
                it2 = new HandlePositionSource(state, clampToBounds);
                $composer2.updateRememberedValue(it2);
            }
            PositionSource pointerHandler = (PositionSource) it2;
            // Computed from the current selection on every run rather than remembered, so it
            // follows each selection change.
            boolean isReversed = PackedRanges.isReversed(state.getFieldValue().selection);
            boolean observerChanged = $composer2.changedInstance(gestureBroadcast);
            Object it3 = $composer2.rememberedValue();
            // Keyed only on the observer instance, so the suspend block is rebuilt exactly when a
            // new observer was remembered above.
            if (observerChanged || it3 == parameters) {
                it3 = new IndexedSuspendBlock(gestureBroadcast, null, 13);
                $composer2.updateRememberedValue(it3);
            }
            // Shifting $dirty left by 3 moves the clampToBounds slot (bits 1-2) to bits 4-5 and
            // the clampMode slot (bits 4-5) to bits 7-8. Mask 1008 keeps bits 4 through 9,
            // dropping the shifted state slot. For example, $dirty 146 becomes 1168, and 1168 &
            // 1008 = 144, so both values reach the second and third parameters of selectionHandle
            // marked unchanged.
            Session.selectionHandle(pointerHandler, clampToBounds, clampMode, isReversed, 0L, new SuspendPointerInputElement(gestureBroadcast, null, (TwoArgFunction) it3, 6), $composer2, ($dirty << 3) & 1008);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null restart scope means this group can be re-run on its own. The stored
        // HandleRestarter carries the original arguments and the caller's changed flags, not
        // $dirty.
        RestartScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new HandleRestarter(clampToBounds, clampMode, state, changed);
        }
    }

    public static final VersionProto parseVersion(String str) {
        MessageBuilder newBuilder = VersionProto.newBuilder();
        List parts;
        if (str != null) {
            parts = StringOps.split(str, new String[]{"."}, 6);
        } else {
            parts = EmptyLists.INSTANCE;
        }
        if (parts.size() == 3) {
            Long L0 = NumberParsing.toLongOrNull((String) parts.get(0));
            long val1 = L0 != null ? L0.longValue() : 0L;
            newBuilder.copyOnWrite();
            VersionProto message1 = (VersionProto) newBuilder.instance;
            // Bit 1 marks major as present, and bits 2 and 4 below do the same for minor and
            // patch. Each is ORed into the existing bits so earlier marks stay.
            VersionProto.setBitField(message1, VersionProto.bitFieldOf(message1) | 1);
            VersionProto.setMajor(message1, val1);
            Long L1 = NumberParsing.toLongOrNull((String) parts.get(1));
            long val2 = L1 != null ? L1.longValue() : 0L;
            newBuilder.copyOnWrite();
            VersionProto message2 = (VersionProto) newBuilder.instance;
            VersionProto.setBitField(message2, VersionProto.bitFieldOf(message2) | 2);
            VersionProto.setMinor(message2, val2);
            Long L2 = NumberParsing.toLongOrNull((String) parts.get(2));
            long val3 = L2 != null ? L2.longValue() : 0L;
            newBuilder.copyOnWrite();
            VersionProto message3 = (VersionProto) newBuilder.instance;
            VersionProto.setBitField(message3, VersionProto.bitFieldOf(message3) | 4);
            VersionProto.setPatch(message3, val3);
        }
        ProtoMessage buildPartial = newBuilder.build();
        return (VersionProto) buildPartial;
    }

    /**
     * Returns whether value, read as a boolean, equals pattern, or null when it cannot be read as
     * one. A number counts as true only when its long value is positive: 0.9 truncates to 0 and
     * reads as false, and -3 also reads as false. Strings, and the toString of other nodes, are
     * lowercased and accepted only as 1, t or true, or as 0, f or false. So "TRUE" matches pattern
     * true, while "yes" gives null.
     */
    public static Boolean asBooleanMatch(JsonNode value, boolean pattern) {
        boolean z;
        if (!(value instanceof JsonScalar) || !(value.asScalar().value instanceof Boolean)) {
            if ((value instanceof JsonScalar) && (value.asScalar().value instanceof Number)) {
                if (pattern == (value.asScalar().asNumber().longValue() > 0L)) {
                    return true;
                }
                return false;
            }
            String str;
            if ((value instanceof JsonScalar) && (value.asScalar().value instanceof String)) {
                str = value.asString();
            } else {
                str = value.toString();
            }
            // Locale.ROOT keeps the lowercasing independent of the device's default locale.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            List TRUE_VALUES = CacheUtil.listOf(new String[]{"1", "t", "true"});
            if (TRUE_VALUES.contains(lowerCase)) {
                z = true;
            } else {
                List FALSE_VALUES = CacheUtil.listOf(new String[]{"0", "f", "false"});
                if (FALSE_VALUES.contains(lowerCase)) {
                    z = false;
                } else {
                    return null;
                }
            }
            if (pattern == z) {
                return true;
            } else {
                return false;
            }
        } else if (value.asBoolean() == pattern) {
            return true;
        }
        return false;
    }

    /**
     * Scales the number by the optional multiplier first. With a precision p, the value is
     * truncated toward zero to p decimals and printed with p places: 3.14159 at p 2 becomes
     * 314.159, then 314, then 3.14. A negative p truncates to tens, hundreds and so on, but keeps
     * the default 5 printed places: 1234.5 at p -1 prints 1230.00000. With a step, the value is
     * truncated toward zero to a multiple of the step. Whole values become a Long printed with %d,
     * and other values print with 5 places.
     */
    public static String formatNumber(double objDouble, ValueFormat format) {
        double value = objDouble * (format.hasMultiplier() ? format.getMultiplier() : 1.0d);
        int decimalPlaces = 5;
        Number computed;
        if (format.hasPrecision()) {
            if (format.getPrecision() >= 0) {
                decimalPlaces = format.getPrecision();
            }
            double factor = Math.pow(10.0d, format.getPrecision());
            computed = (long) (value * factor) / factor;
        } else if (format.hasStep()) {
            computed = (long) (value / format.getStep()) * format.getStep();
        } else if (value == Math.floor(value)) {
            computed = Exceptions.roundToLong(value);
        } else {
            computed = value;
        }
        String result;
        if (computed instanceof Double) {
            result = String.format(Locale.US, NumberText.wrap(decimalPlaces, "%.", "f"), new Object[]{computed});
        } else if (computed instanceof Float) {
            result = String.format(Locale.US, NumberText.wrap(decimalPlaces, "%.", "f"), new Object[]{computed});
        } else {
            result = String.format(Locale.US, "%d", new Object[]{computed});
        }
        // Trimming applies only when a decimal point is present, so an integer result such as
        // "100" keeps its zeros. "1230.00000" becomes "1230." and then "1230", and "3.10" becomes
        // "3.1".
        if (StringOps.contains(result, ".", false)) {
            // Drop trailing zeros, then a dangling decimal point
            String trimmed = Pattern.compile("0*$").matcher(result).replaceAll("");
            result = Pattern.compile("\\.$").matcher(trimmed).replaceAll("");
        }
        return result;
    }

    /**
     * Adds the parameter only for a non-null, non-empty value, so an empty string is skipped just
     * like null.
     */
    public static final void appendIfNotEmpty(Uri.Builder parameters, String key, String value) {
        if (value != null && (value.length() > 0 ? value : null) != null) {
            parameters.appendQueryParameter(key, value);
        }
    }

    /**
     * Checks value against the first rule kind the rule has, in the order pattern, boolean,
     * number, element matcher. A rule with none of these matches anything. A pattern must match
     * the whole text, with booleans rendered as "1" or "0". A numeric rule compares numbers
     * directly, booleans as 1 or 0, and other values after parsing their lowercased text; text
     * that does not parse fails.
     */
    public static boolean matches(JsonNode value, ValueMatcher rule) {
        if (rule.hasPattern()) {
            String pattern = rule.getPattern();
            boolean isScalar = value instanceof JsonScalar;
            String text;
            if (isScalar && value.asScalar().value instanceof String) {
                text = value.asString();
            } else if (isScalar && value.asScalar().value instanceof Boolean) {
                text = value.asBoolean() ? "1" : "0";
            } else {
                text = value.toString();
            }
            return Pattern.compile(pattern).matcher(text).matches();
        } else if (rule.hasBooleanValue()) {
            Boolean bool = asBooleanMatch(value, rule.getBooleanValue());
            if (bool != null) {
                return bool.booleanValue();
            }
            return false;
        } else if (rule.hasNumberValue()) {
            boolean isScalar = value instanceof JsonScalar;
            if (isScalar && value.asScalar().value instanceof Number) {
                return compareNumber(rule, value.asNumber().doubleValue());
            } else if (isScalar && value.asScalar().value instanceof Boolean) {
                return compareNumber(rule, value.asBoolean() ? 1.0 : 0.0);
            } else {
                String str;
                if (isScalar && value.asScalar().value instanceof String) {
                    str = value.asString();
                } else {
                    str = value.toString();
                }
                Double d2 = DecimalParsing.toDoubleOrNull(str.toLowerCase(Locale.ROOT));
                if (d2 == null) {
                    return false;
                }
                return compareNumber(rule, d2.doubleValue());
            }
        } else if (rule.hasElementMatcher()) {
            // Succeeds as soon as any list element matches; an empty list or a non-list value
            // fails. Without a key path, each element is matched against sub directly. With one,
            // only map elements count, and the node that findByPath finds is matched against sub.
            ValueMatcher sub = rule.getElementMatcher();
            if (!(value instanceof JsonList)) {
                return false;
            }
            JsonList list = value.asList();
            for (JsonNode next : (ArrayList<JsonNode>) list.elements) {
                if (sub.getKeyPath().isEmpty()) {
                    if (matches(next, sub)) {
                        return true;
                    }
                } else if (next instanceof JsonMap) {
                    JsonMap child = next.asMap();
                    boolean ok = false;
                    if (!sub.getKeyPath().isEmpty()) {
                        ProtoStringList path = sub.getKeyPath();
                        JsonNode head = findByPath(child, path);
                        ok = head != null && matches(head, sub);
                    }
                    if (ok) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Greater-than is checked before less-than, and each honours isInclusive. The bitwise mode
     * truncates both sides to long and succeeds when their AND is positive: 6 & 3 = 2 passes, and
     * 4 & 3 = 0 fails. With no mode set, the test is exact double equality.
     */
    public static boolean compareNumber(ValueMatcher totalCount, double expected) {
        boolean inclusive = totalCount.isInclusive();
        double max = totalCount.getNumberValue();
        if (totalCount.isGreaterThan()) {
            return inclusive ? expected >= max : expected > max;
        } else if (totalCount.isLessThan()) {
            return inclusive ? expected <= max : expected < max;
        } else if (totalCount.isBitwiseAnd()) {
            return (((long) expected) & ((long) max)) > 0;
        } else {
            return max == expected;
        }
    }

    /**
     * Returns false, meaning foreground, whenever a needed system service or the process list is
     * unavailable. Otherwise it finds this process by pid and reports foreground only when the
     * screen is interactive, the keyguard is unlocked and importance is 100
     * (IMPORTANCE_FOREGROUND). Any other state, or no entry for this pid, returns true.
     */
    public static boolean isInBackground(Context context) {
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (keyguardManager == null) {
            return false;
        }
        PowerManager powMan = context.getSystemService(PowerManager.class);
        if (powMan == null) {
            return false;
        }
        ActivityManager actMan = context.getSystemService(ActivityManager.class);
        if (actMan == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> activities = actMan.getRunningAppProcesses();
        if (activities == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo x : activities) {
            if (android.os.Process.myPid() != x.pid) {
                continue;
            }
            if (powMan.isInteractive()
                    && !keyguardManager.isKeyguardLocked()
                    && x.importance == 100) {
                return false;
            }
            // Only this process's entry matters, so the scan stops after it.
            break;
        }
        return true;
    }

    /**
     * Walks path one key at a time. After the first key, the lookup is made in the current map and
     * falls back to the root map when the key is absent there. A null node also sends the next
     * lookup back to the root. A non-map node met before the last key ends the walk with null, and
     * an empty path returns null. For ["a","b"], root.a.b is returned if present, otherwise
     * root.b.
     */
    public static JsonNode findByPath(JsonMap root, ProtoStringList path) {
        Iterator iterator = path.iterator();
        JsonNode current = null;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (current != null && !(current instanceof JsonMap)) {
                return null;
            }
            if (current != null) {
                JsonNode it = current.asMap().get(key);
                current = it != null ? it : root.get(key);
            } else {
                current = root.get(key);
            }
        }
        return current;
    }

    /**
     * Opens the raw resource and hands it to copyStreamToFile. The stream is closed here, and a
     * failure while closing is ignored so it cannot change the returned result.
     */
    public static boolean copyResourceToFile(File destFile, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(id);
            return copyStreamToFile(destFile, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Overwrites destFile with the stream's bytes in 1024-byte chunks until read returns -1, then
     * returns true. An IOException is logged and gives false. Disk writes are allowed on the
     * calling thread meanwhile, and the previous StrictMode policy is restored in finally after
     * the output stream closes. The input stream is left open for the caller.
     */
    public static boolean copyStreamToFile(File destFile, InputStream is) {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        Closeable closeable = null;
        try {
            FileOutputStream fos = new FileOutputStream(destFile, false);
            closeable = fos;
            byte[] buffer = new byte[1024];
            while (true) {
                int readLen = is.read(buffer);
                if (readLen == -1) {
                    return true;
                }
                fos.write(buffer, 0, readLen);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Map entries become the key, the key-value separator and the formatted value, joined by the
     * entry separator in the map's key order. List items are joined by the list separator. When
     * getMaxValueLength is positive, longer formatted values are dropped. getLimit, when set, goes
     * to joinToString; otherwise -1 does. Strings print as they are, booleans as "1" or "0", and
     * other scalars via toString. For example, keys a then b holding "x" and true, with "=" and
     * "&", give "a=x&b=1".
     */
    public static String formatValue(JsonNode root, ValueFormat format) {
        int indentSkip;
        if (root instanceof JsonMap) {
            JsonMap map = root.asMap();
            indentSkip = format.hasLimit() ? format.getLimit() : -1;
            Set keySet = map.members.keySet();
            ArrayList destination = new ArrayList<>();
            Iterator iterator = ((TreeKeySet) keySet).iterator();
            while (((TreeNodeIterator) iterator).hasNext()) {
                String str2 = (String) ((TreeNodeIterator) iterator).nextNode().key;
                JsonNode y = map.get(str2);
                String l = formatValue(y, format);
                if (format.getMaxValueLength() <= 0 || l.length() <= format.getMaxValueLength()) {
                    String str3 = StringBuilding.join(str2, format.getKeyValueSeparator(), l);
                    if (str3 != null) {
                        destination.add(str3);
                    }
                }
            }
            String separator = format.getEntrySeparator();
            String joinToString3 = CollectionText.joinToString(destination, separator, null, null, indentSkip, null, 38);
            CharSequence charSequence = "";
            // Strip trailing separator characters
            for (int i = joinToString3.length() - 1; i >= 0; i--) {
                // Compares against the separator's first character only. A result made only of
                // that character, or an empty one, becomes "".
                if (joinToString3.charAt(i) != format.getEntrySeparator().charAt(0)) {
                    charSequence = joinToString3.subSequence(0, i + 1);
                    break;
                }
            }
            return charSequence.toString();
        }
        else if (root instanceof JsonList) {
            JsonList list = root.asList();
            indentSkip = format.hasLimit() ? format.getLimit() : -1;
            ArrayList destination = new ArrayList<>();
            for (JsonNode item : (ArrayList<JsonNode>) list.elements) {
                String l = formatValue(item, format);
                if (format.getMaxValueLength() <= 0 || l.length() <= format.getMaxValueLength()) {
                    destination.add(l);
                }
            }
            String separator = format.getListSeparator();
            String joinToString2 = CollectionText.joinToString(destination, separator, null, null, indentSkip, null, 38);
            CharSequence charSequence = "";
            // Strip trailing separator characters
            for (int i = joinToString2.length() - 1; i >= 0; i--) {
                if (joinToString2.charAt(i) != format.getListSeparator().charAt(0)) {
                    charSequence = joinToString2.subSequence(0, i + 1);
                    break;
                }
            }
            return charSequence.toString();
        }
        String obj;
        if (root instanceof JsonScalar && (root.asScalar().value instanceof String)) {
            obj = root.asString();
        }
        else if (root instanceof JsonScalar && (root.asScalar().value instanceof Boolean)) {
            if (root.asScalar().asBoolean()) {
                obj = "1";
            }
            else {
                obj = "0";
            }
        }
        else {
            obj = root.toString();
        }
        return obj;
    }

    /**
     * Creates an empty file in the cache directory named ".font<pid>-<tid>-<n>", trying n from 0
     * to 99. It returns the first file that createNewFile reports as newly created. Names that
     * already exist or throw IOException are skipped. Null is returned when there is no cache
     * directory or all 100 names fail.
     */
    public static File createTempFontFile(Context thiz) {
        File fontsDir = thiz.getCacheDir();
        if (fontsDir == null) {
            return null;
        }
        String stringBuilder = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i = i + 1) {
            File file = new File(fontsDir, (stringBuilder + i));
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * True only when the field has layout coordinates and the handle position returned for
     * clampToBounds lies within the visible bounds on both axes, with the edges counted as inside.
     */
    public static final boolean isHandleVisible(final FieldSelectionController state, final boolean clampToBounds) {
        FieldLayoutState layoutResult = state.fieldState;
        if (layoutResult != null) {
            PlacementCoordinates textLayoutResult = layoutResult.getLayoutCoordinates();
            if (textLayoutResult != null) {
                Bounds textRect = CoordinateMath.visibleBounds(textLayoutResult);
                long offset = state.getHandlePosition(clampToBounds);
                float x = PackedOffsets.getX(offset);
                if (textRect.left <= x && x <= textRect.right) {
                    float y = PackedOffsets.getY(offset);
                    if (textRect.top <= y && y <= textRect.bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Makes a short toast, since duration 0 is LENGTH_SHORT. On API 24 and 25 only, it reaches the
     * toast's internal mTN object by reflection. It then replaces that object's mHandler with a
     * SafeToastHandler whose delegate is the original handler. If either field is missing or
     * inaccessible, the stack trace is printed and the toast is returned unchanged.
     */
    public static Toast makeSafeToast(int messageId, Context context) {
        Toast toast = Toast.makeText(context, messageId, 0);
        int apiVersion = Build.VERSION.SDK_INT;
        if ((apiVersion == 24) || (apiVersion == 25)) {
            try {
                Field mTNField = Toast.class.getDeclaredField("mTN");
                mTNField.setAccessible(true);
                Object mTN = mTNField.get(toast);
                Field mHandlerField = mTN.getClass().getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);
                Handler mHandler = (Handler) mHandlerField.get(mTN);
                SafeToastHandler safeHandler = new SafeToastHandler(3);
                safeHandler.delegate = mHandler;
                mHandlerField.set(mTN, safeHandler);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            }
        }
        return toast;
    }

    /**
     * Peeking first separates an empty input from a truncated one. EOF before any token leaves
     * isEmpty true and yields JsonNullValue, while EOF after that becomes a JsonSyntaxError.
     * Malformed input and bad numbers also map to JsonSyntaxError, and other I/O errors map to
     * JsonReadException.
     */
    public static JsonNode parseJson(JsonTokenReader reader) {
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return (JsonNode) JsonAdapters.NODE.read(reader);
        } catch (EOFException e) {
            // End of input before the first token means an empty document
            if (!isEmpty) {
                throw new JsonSyntaxError((Throwable) e);
            }
            return JsonNullValue.INSTANCE;
        } catch (MalformedJsonError e2) {
            throw new JsonSyntaxError((Throwable) e2);
        } catch (IOException e3) {
            throw new JsonReadException((Throwable) e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxError((Throwable) e4);
        }
    }

    /**
     * Maps the whole content behind uri read-only, from offset 0 to the channel's size. It returns
     * null when no descriptor is returned or any IOException occurs. The mapping stays usable
     * after the stream and descriptor close, since a mapped buffer does not depend on its channel
     * staying open.
     */
    public static MappedByteBuffer mapReadOnly(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();

        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {

            if (pfd == null) {
                return null;
            }

            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {

                FileChannel channel = fis.getChannel();

                long startOffset = 0;
                long declaredLength = channel.size();

                // Memory-map the file
                return channel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * On API 29 and up, LayoutSuppression.suppressLayout is called directly. Below that, it is
     * attempted only while reflectionFallbackEnabled is true. The first NoSuchMethodError clears
     * the flag, so later calls on that device do nothing.
     */
    public static void suppressLayoutCompat(final ViewGroup thiz, final boolean suppressLayout) {
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppression.suppressLayout(thiz, suppressLayout);
        } else if (reflectionFallbackEnabled) {
            try {
                LayoutSuppression.suppressLayout(thiz, suppressLayout);
            } catch (NoSuchMethodError e2) {
                reflectionFallbackEnabled = false;
            }
        }
    }

    /**
     * If oldCapacity does not exceed minCapacity, minCapacity is returned unchanged. Otherwise
     * minCapacity grows by half plus one. If that still falls short, it becomes the next power of
     * two at or above oldCapacity. For example, (10, 12) gives 16, and (10, 40) first gives 16,
     * then highestOneBit(39) << 1 = 64. A negative oldCapacity is reported through Check.fail.
     */
    public static int expandCapacity(final int minCapacity, int oldCapacity) {
        if (oldCapacity < 0) {
            Check.fail("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        }
        int newCapacity = minCapacity;
        if (oldCapacity > newCapacity) {
            newCapacity += (newCapacity >> 1) + 1;
            if (newCapacity < oldCapacity) {
                newCapacity = Integer.highestOneBit(oldCapacity - 1) << 1;
            }
            // Overflow past Integer.MAX_VALUE shows up as a negative value and is clamped. For
            // example, oldCapacity 2^30 + 1 gives highestOneBit(2^30) << 1, which wraps to
            // Integer.MIN_VALUE, so MAX_VALUE is returned.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
        }
        return newCapacity;
    }
}
