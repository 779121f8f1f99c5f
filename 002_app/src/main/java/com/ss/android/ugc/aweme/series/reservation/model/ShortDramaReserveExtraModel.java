/*
 * Carries the extra data for reserving a short drama: collection id, reservation state, log
 * extras, a Lynx schema, publish time and reserve source, each mapped from a JSON key and exposed
 * through plain getters and setters. The reservation state is stored as an integer but read and
 * written as a boolean, so the JSON form keeps a number while callers work with true or false.
 */
package com.ss.android.ugc.aweme.series.reservation.model;

import app.ui.SerializedName;
import common.ShortDramaReserveCompanion;

import java.io.Serializable;
import java.util.Map;

public final class ShortDramaReserveExtraModel implements Serializable {
    public static final ShortDramaReserveCompanion Companion = new ShortDramaReserveCompanion();
    @SerializedName("collection_id")
    public long collectionId;
    @SerializedName("is_reserved")
    public int isReservedRaw;
    @SerializedName("log_extra")
    public Map<String, String> logExtra;
    @SerializedName("lynx_schema")
    public String lynxSchema;
    @SerializedName("publish_time")
    public long publishTime;
    @SerializedName("reserve_source")
    public String reserveSource;

    public final long getCollectionId() {
        return this.collectionId;
    }

    public final Map<String, String> getLogExtra() {
        return this.logExtra;
    }

    public final String getLynxSchema() {
        return this.lynxSchema;
    }

    public final long getPublishTime() {
        return this.publishTime;
    }

    public final String getReserveSource() {
        return this.reserveSource;
    }

    public final boolean isReserved() {
        return this.isReservedRaw != 0;
    }

    public final void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public final void setLogExtra(Map<String, String> logExtra) {
        this.logExtra = logExtra;
    }

    public final void setLynxSchema(String lynxSchema) {
        this.lynxSchema = lynxSchema;
    }

    public final void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public final void setReserveSource(String reserveSource) {
        this.reserveSource = reserveSource;
    }

    /**
     * Writes 1 for true and 0 for false, so setReserved(true) followed by isReserved() gives true.
     */
    public final void setReserved(boolean isReservedRaw) {
        this.isReservedRaw = isReservedRaw ? 1 : 0;
    }
}
