/*
 * A contract for a store with long-valued entries, initialization, and range queries or scans
 * between two bounds.
 */
package app.ui;

public interface SortedKeyStore {
    ValueStore<Long> getLongStore(String key);

    ValueStore getDefaultStore();

    void initialize();

    RangeQuery queryRange(ValueStore store, Comparable from, Comparable to);

    RangeScan scanRange(ValueStore store, Comparable from, Comparable to);
}
