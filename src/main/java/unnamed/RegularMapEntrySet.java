/*
 * Exposes the entries of an immutable map as a read-only set backed by an alternating key/value
 * array. Iteration and array copying both go through the EntryListView returned by createAsList.
 * Membership is answered by a lookup in the map, and size by entryCount.
 */
package unnamed;

import java.util.Map;

public final class RegularMapEntrySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int entryCount;

    public RegularMapEntrySet(ImmutableMapBase map, Object[] alternatingKeysAndValues, int entryCount) {
        this.map = map;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.entryCount = entryCount;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return asList().copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the map's value for its
            // key, so an entry with a null value never matches.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        // Reports true because the set reads the map's shared storage instead of owning its own
        // array.
        return true;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableListBase createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
