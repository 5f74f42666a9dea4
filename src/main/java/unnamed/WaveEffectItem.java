/*
 * A live effect item named wave with no title resource. It holds a mode flag, an untyped list of
 * pictures and a scale starting at 1.0.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The wave effect; in picture mode it waves the user's pictures.
 */
public final class WaveEffectItem extends LiveEffectItem {

    public boolean pictureMode;

    public final ArrayList pictures = new ArrayList();

    /** Set when pictures changed, so the renderer reloads them. */
    public boolean picturesChanged;

    public float scale = 1.0f;

    public WaveEffectItem(int iconRes) {
        super(iconRes, 0, "wave");
    }
}
