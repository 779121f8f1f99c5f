/*
 * Presents the entries of a MapEntrySet as an indexed list, building each Map.Entry on demand from
 * the set's flat key/value array.
 */
package app.ui;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends ImmutableList {
    public final MapEntrySet entrySet;

    @Override
    public final Object get(int i) {
        // The index is checked against the entry count, not the array length, because the array
        // holds two slots per entry.
        Preconditions.checkElementIndex(i, entrySet.entryCount);
        // Keys and values alternate, so entry i starts at index 2 * i.
        int keyIndex = i + i;

        Object[] keysAndValues = entrySet.alternatingKeysAndValues;
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);

        Object value = entrySet.alternatingKeysAndValues[keyIndex + 1];
        // A null key or value throws a NullPointerException instead of producing an entry.
        Objects.requireNonNull(value);

        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    public MapEntryList(MapEntrySet entries) {
        this.entrySet = entries;
    }

    @Override
    public final int size() {
        return entrySet.entryCount;
    }
}
