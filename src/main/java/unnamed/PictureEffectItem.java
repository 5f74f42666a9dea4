/*
 * Adds picture state to LiveEffectItem; the constructor sets only groupId, so the files start
 * null, scale 1, hasEdge false and edge index 0.
 */
package unnamed;

/**
 * A picture effect with a group (picture_disc, picture_paper, picture_bubbles): the user's
 * pictures at a scale, on picture_disc framed by an edge.
 */
public final class PictureEffectItem extends LiveEffectItem {

    public final int groupId;

    public String[] pictureFiles;

    public float scale = 1.0f;

    public boolean hasEdge;

    public int edgeIndex;

    /** userPictures: the item shows the user's pictures. */
    public PictureEffectItem(int iconRes, int titleRes, int groupId, String name, boolean userPictures) {
        super(iconRes, titleRes, name);
        this.groupId = groupId;
    }
}
