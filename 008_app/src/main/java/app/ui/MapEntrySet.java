/*
 * An entry set over an immutable map whose entries are stored as one flat array of alternating
 * keys and values. The list view builds entries from that array, while membership is answered
 * through the map.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ImmutableSet {
    /**
     * Holds key, value, key, value and so on. Only the first 2 × entryCount slots are read.
     */
    public final transient Object[] alternatingKeysAndValues;
    public final transient int entryCount;
    public final transient ImmutableMap map;

    @Override
    public final ImmutableList asList() {
        // A new MapEntryList is created on each call, sharing this set's array.
        return new MapEntryList(this);
    }

    @Override
    public final UnmodifiableListIterator unmodifiableIterator() {
        return listView().listIterator(0);
    }

    @Override
    public final int size() {
        return entryCount;
    }

    @Override
    public final Iterator iterator() {
        // Iteration and array copying both delegate to listView(), starting at index 0.
        return listView().listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return listView().copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object candidate) {
        Map.Entry entry;
        if (candidate instanceof Map.Entry) {
            entry = (Map.Entry)candidate;
            Object key = entry.getKey();
            Object value = entry.getValue();

            // The candidate's key is looked up in the map and the values are compared. For
            // example, if the map holds a → 1, then (a, 1) matches and (a, 2) does not. A null
            // value, or a candidate that is not a Map.Entry, is never contained.
            if (value != null && value.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    public MapEntrySet(ImmutableMap m, Object[] keysAndValues, int size) {
        this.map = m;
        this.alternatingKeysAndValues = keysAndValues;
        this.entryCount = size;
    }
}
