/*
 * Value key pairing a Resources object with an optional Theme, with equals and hashCode defined
 * over both fields.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceThemeKey {
    public final Resources resources;

    public final Resources.Theme theme;

    public ResourceThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // Only the exact class matches; resources must be non-null on this side, while theme
            // is compared null-safely on both sides.
            if (ResourceThemeKey.class.equals(cls)) {
                ResourceThemeKey resourceThemeKey = (ResourceThemeKey) obj;
                return this.resources.equals(resourceThemeKey.resources) && Objects.equals(this.theme, resourceThemeKey.theme);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys share a hash.
        return Objects.hash(this.resources, this.theme);
    }
}
