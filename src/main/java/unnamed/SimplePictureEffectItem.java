/*
 * Adds picture file names and a scale, starting at 1.0, to the base live effect item, whose
 * constructor takes the icon, title and name.
 */
package unnamed;

/**
 * A picture effect without a group (pendulums, cube_photo): the user's pictures at a scale.
 */
public final class SimplePictureEffectItem extends LiveEffectItem {

    public String[] pictureFiles;

    public float scale = 1.0f;

    /** userPictures: the item shows the user's pictures. */
    public SimplePictureEffectItem(int iconRes, int titleRes, String name, boolean userPictures) {
        super(iconRes, titleRes, name);
    }
}
