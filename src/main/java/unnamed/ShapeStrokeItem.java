/*
 * A value holder with two forms: the type constructor leaves positions null, and the positions
 * constructor sets type to 0. Both forms fill colors.
 */
package unnamed;

/**
 * A stroke colour for cube_photo's shapes: one colour, or a gradient of colours at positions.
 */
public final class ShapeStrokeItem {

    public final int type;

    public final float[] positions;

    public final int[] colors;

    public ShapeStrokeItem(int type, int[] colors) {
        this.type = type;
        this.positions = null;
        this.colors = colors;
    }

    public ShapeStrokeItem(float[] positions, int[] colors) {
        this.type = 0;
        this.positions = positions;
        this.colors = colors;
    }
}
