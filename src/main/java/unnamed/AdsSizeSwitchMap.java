/*
 * Array sized to the number of g52 constants, with 1 at index 1 and 0 everywhere else.
 */
package unnamed;

public abstract class AdsSizeSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$g52;

    static {
        int[] iArr = new int[ads_mobile_sdk.g52.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads_mobile_sdk$g52 = iArr;
    }
}
