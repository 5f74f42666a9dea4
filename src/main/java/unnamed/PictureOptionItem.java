/*
 * Mutable option data; the no-argument constructor leaves title and value null, so value must be
 * filled before any code compares or parses it.
 */
package unnamed;

/**
 * One choice of the picture effect screen: icon, title and the value it stands for, with a number
 * on the icon where showNumber is set.
 */
public final class PictureOptionItem {

    public int iconResId;
    public String title;
    public String value;
    public boolean showNumber;
    public String numberText;

    public PictureOptionItem() {
    }

    public PictureOptionItem(int iconResId, String title, String value) {
        this.iconResId = iconResId;
        this.title = title;
        this.value = value;
    }
}
