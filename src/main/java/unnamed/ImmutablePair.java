/*
 * Map entry whose key and value are fixed at construction; setValue always throws
 * UnsupportedOperationException, so the pair cannot change through the entry interface.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutablePair extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutablePair(final Object key, final Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(final Object value) {
        throw new UnsupportedOperationException();
    }
}
