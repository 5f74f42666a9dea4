/*
 * Maps an effect name to its item class: three names give a PictureEffectItem, two give a
 * SimplePictureEffectItem, and any other name gives a WaveEffectItem.
 */
package unnamed;

import launcher.new4d.launcher.home.R;

public final class LiveEffectFactory {

    /** The effect item for a name; a name that is no picture effect gives the wave. */
    public static LiveEffectItem create(String name) {
        // String.valueOf turns null into "null", so a null name reaches the default case and does
        // not throw.
        switch (String.valueOf(name)) {
            case "picture_disc":
            case "picture_paper":
            case "picture_bubbles":
                return new PictureEffectItem(0, 0, 0, name, true);
            case "pendulums":
            case "cube_photo":
                return new SimplePictureEffectItem(0, 0, name, true);
            default:
                return new WaveEffectItem(R.drawable.ic_wave);
        }
    }
}
