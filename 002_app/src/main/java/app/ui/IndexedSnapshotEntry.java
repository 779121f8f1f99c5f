/*
 * Immutable pairing of a string key with a ListIndexSnapshot.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;

public final class IndexedSnapshotEntry {
    public final String key;
    public final ListIndexSnapshot snapshot;

    public IndexedSnapshotEntry(String key, ListIndexSnapshot listIndexSnapshot) {
        this.key = key;
        this.snapshot = listIndexSnapshot;
    }
}
