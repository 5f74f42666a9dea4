/*
 * Default-value factories for composition locals and related lookups, with each shared constant
 * tied by its index to one branch of invoke. Every call runs the branch again, so branches that
 * create objects (random ints, UUIDs, maps, colors, dispatchers, accessors) give a new result per
 * call. Other branches return null or a fixed Boolean, or signal that a required local was never
 * provided. Any throwable raised in a branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class LocalDefaultProvider extends LambdaBase implements Provider {
    /**
     * Each constant is built with arity 0 and a distinct index from 0 to 29; the index alone
     * decides what invoke produces.
     */
    public static final LocalDefaultProvider LOCAL_DEFAULT_0 = new LocalDefaultProvider(0, 0);
    public static final LocalDefaultProvider LOCAL_CONFIGURATION = new LocalDefaultProvider(0, 1);
    public static final LocalDefaultProvider LOCAL_IMAGE_VECTOR_CACHE = new LocalDefaultProvider(0, 2);
    public static final LocalDefaultProvider LOCAL_SAVED_STATE_REGISTRY_OWNER = new LocalDefaultProvider(0, 3);
    public static final LocalDefaultProvider RANDOM_UUID = new LocalDefaultProvider(0, 4);
    public static final LocalDefaultProvider MAIN_COROUTINE_CONTEXT = new LocalDefaultProvider(0, 5);
    public static final LocalDefaultProvider NULL_PROVIDER_6 = new LocalDefaultProvider(0, 6);
    public static final LocalDefaultProvider TRUE_PROVIDER_7 = new LocalDefaultProvider(0, 7);
    public static final LocalDefaultProvider NULL_PROVIDER_8 = new LocalDefaultProvider(0, 8);
    public static final LocalDefaultProvider LOCAL_CLIPBOARD_MANAGER = new LocalDefaultProvider(0, 9);
    public static final LocalDefaultProvider LOCAL_FOCUS_MANAGER = new LocalDefaultProvider(0, 10);
    public static final LocalDefaultProvider LOCAL_FONT_LOADER = new LocalDefaultProvider(0, 11);
    public static final LocalDefaultProvider LOCAL_HAPTIC_FEEDBACK = new LocalDefaultProvider(0, 12);
    public static final LocalDefaultProvider LOCAL_LAYOUT_DIRECTION = new LocalDefaultProvider(0, 13);
    public static final LocalDefaultProvider FALSE_PROVIDER_14 = new LocalDefaultProvider(0, 14);
    public static final LocalDefaultProvider NULL_PROVIDER_15 = new LocalDefaultProvider(0, 15);
    public static final LocalDefaultProvider LOCAL_URI_HANDLER = new LocalDefaultProvider(0, 16);
    public static final LocalDefaultProvider LOCAL_WINDOW_INFO = new LocalDefaultProvider(0, 17);
    public static final LocalDefaultProvider UNEXPECTED_DEFAULT_PROVIDER = new LocalDefaultProvider(0, 18);
    public static final LocalDefaultProvider LOCAL_TRANSPARENT_COLOR = new LocalDefaultProvider(0, 19);
    public static final LocalDefaultProvider LINKED_HASH_MAP_PROVIDER = new LocalDefaultProvider(0, 20);
    public static final LocalDefaultProvider FALSE_PROVIDER_21 = new LocalDefaultProvider(0, 21);
    public static final LocalDefaultProvider LOCAL_FIELD_REFLECTION = new LocalDefaultProvider(0, 22);
    public static final LocalDefaultProvider TRUE_PROVIDER_23 = new LocalDefaultProvider(0, 23);
    public static final LocalDefaultProvider LOCAL_LIFECYCLE_OWNER = new LocalDefaultProvider(0, 24);
    public static final LocalDefaultProvider FALSE_PROVIDER_25 = new LocalDefaultProvider(0, 25);
    public static final LocalDefaultProvider NULL_PROVIDER_26 = new LocalDefaultProvider(0, 26);
    public static final LocalDefaultProvider NULL_PROVIDER_27 = new LocalDefaultProvider(0, 27);
    public static final LocalDefaultProvider FALSE_PROVIDER_28 = new LocalDefaultProvider(0, 28);
    public static final LocalDefaultProvider DEFAULT_PROVIDER_29 = new LocalDefaultProvider(0, 29);
    public final int index;

    /**
     * arity is passed to LambdaBase. index is stored unchecked, and any value no case matches,
     * including a negative one, falls to the default branch.
     */
    public LocalDefaultProvider(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.index) {
                case 0:
                    // nextInt(2147418112) yields 0 to 2147418111, so the sum runs from 65536 up to
                    // 2147483647 (Integer.MAX_VALUE) without overflow.
                    return 65536 + RandomSource.shared.nextInt(2147418112);
                case 1:
                    // These branches are for required locals with no usable default: each reports
                    // the missing name and then ends in a throw, so no value is returned.
                    LocalErrors.notPresent("LocalConfiguration");
                    throw null;
                case 2:
                    LocalErrors.notPresent("LocalImageVectorCache");
                    throw null;
                case 3:
                    LocalErrors.notPresent("LocalSavedStateRegistryOwner");
                    throw null;
                case 4:
                    return UUID.randomUUID();
                case 5:
                    Choreographer choreographer;
                    // On the main thread the Choreographer is taken directly. From any other
                    // thread the caller blocks in runBlocking until a ChoreographerLookup run on
                    // the main dispatcher returns it.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        choreographer = Choreographer.getInstance();
                    } else {
                        Object result = BuildersKt.runBlocking(Dispatchers.getMain(), new ChoreographerLookup(2, null, 0));
                        choreographer = (Choreographer) result;
                    }
                    // The dispatcher pairs that Choreographer with a handler built on the main
                    // looper, and the returned context combines the dispatcher with its own frame
                    // clock.
                    UiDispatcher dispatcher = new UiDispatcher(choreographer, Handlers.createAsync(Looper.getMainLooper()));
                    return dispatcher.plus(dispatcher.frameClock);
                case 6:
                    return null;
                case 7:
                    return Boolean.TRUE;
                case 8:
                    return null;
                case 9:
                    UiLocalErrors.notProvided("LocalClipboardManager");
                    throw null;
                case 10:
                    UiLocalErrors.notProvided("LocalFocusManager");
                    throw null;
                case 11:
                    UiLocalErrors.notProvided("LocalFontLoader");
                    throw null;
                case 12:
                    UiLocalErrors.notProvided("LocalHapticFeedback");
                    throw null;
                case 13:
                    UiLocalErrors.notProvided("LocalLayoutDirection");
                    throw null;
                case 14:
                    return Boolean.FALSE;
                case 15:
                    return null;
                case 16:
                    UiLocalErrors.notProvided("LocalUriHandler");
                    throw null;
                case 17:
                    UiLocalErrors.notProvided("LocalWindowInfo");
                    throw null;
                case 18:
                    // This index marks a default that must never be read; reaching it raises a
                    // failure.
                    Failures.raise("Unexpected call to default provider");
                    throw null;
                case 19:
                    // Builds a new ColorValue from ColorValue.DEFAULT_VALUE on each call.
                    long defaultColor = ColorValue.DEFAULT_VALUE;
                    return new ColorValue(defaultColor);
                case 20:
                    return new LinkedHashMap();
                case 21:
                    return Boolean.FALSE;
                case 22:
                    ServedViewAccessor accessor;
                    try {
                        // Looks up three InputMethodManager fields by name and makes each
                        // accessible; all three must exist for the reflective accessor to be used.
                        Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                        servedViewField.setAccessible(true);
                        Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                        nextServedViewField.setAccessible(true);
                        Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                        handlerField.setAccessible(true);
                        accessor = new ReflectiveServedViewAccessor(handlerField, servedViewField, nextServedViewField);
                    } catch (NoSuchFieldException e) {
                        // Only a missing field selects the no-op accessor; any other reflection
                        // error propagates through the outer catch.
                        accessor = NoOpServedViewAccessor.INSTANCE;
                    }
                    return accessor;
                case 23:
                    return Boolean.TRUE;
                case 24:
                    // Unlike the other missing-local branches, this one throws
                    // IllegalStateException directly.
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                case 25:
                    return Boolean.FALSE;
                case 26:
                    return null;
                case 27:
                    return null;
                case 28:
                    return Boolean.FALSE;
                default:
                    // Index 29 and any unmatched index wrap a fresh LinkedHashMap in a MapHolder.
                    return new MapHolder(new LinkedHashMap());
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable, checked or not, so callers see its original type rather
            // than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from runBlocking) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
