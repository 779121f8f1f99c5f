/*
 * Serializable snapshot that pairs one SnapshotMeta with its list of SnapshotEntry items, stored
 * under the JSON keys "meta" and "entries".
 */
package com.ss.android.ugc.aweme.dc.core;

import app.ui.SerializedName;

import java.util.List;

public final class ListIndexSnapshot {
    @SerializedName("meta")
    public final SnapshotMeta meta;

    public ListIndexSnapshot(SnapshotMeta meta, List<SnapshotEntry> entries) {
        this.meta = meta;
        this.entries = entries;
    }

    @SerializedName("entries")
    public final List<SnapshotEntry> entries;
}
