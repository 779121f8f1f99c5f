/*
 * Immutable snapshot metadata, serialized under the keys version, vo_version, update_at and
 * user_id.
 */
package com.ss.android.ugc.aweme.dc.core;

import app.ui.SerializedName;

public final class SnapshotMeta {
    @SerializedName("version")
    public final int version;

    /**
     * Argument order is version, voVersion, updateAt, userId; the two int arguments are easy to
     * swap.
     */
    public SnapshotMeta(int version, int voVersion, long updateAt, String userId) {
        this.version = version;
        this.voVersion = voVersion;
        this.updateAt = updateAt;
        this.userId = userId;
    }

    @SerializedName("vo_version")
    public final int voVersion;
    @SerializedName("update_at")
    public final long updateAt;
    @SerializedName("user_id")
    public final String userId;
}
