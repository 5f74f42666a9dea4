/*
 * Immutable value source that returns its fixed boolean, boxed through Boolean.valueOf, from every
 * getValue call.
 */
package unnamed;

public final class BooleanValue implements ValueSource {
    public final boolean enabled;

    public BooleanValue(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.enabled);
    }
}
