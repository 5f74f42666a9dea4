/*
 * An immutable base that holds the three values every effect subclass shares; name also ends the
 * keys that PictureEffectPrefs reads.
 */
package unnamed;

/**
 * A live effect, as the renderers take it: its name, and the icon and title it is listed with.
 */
public class LiveEffectItem {

    public final int iconRes;

    public final int titleRes;

    public final String name;

    public LiveEffectItem(int iconRes, int titleRes, String name) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.name = name;
    }
}
