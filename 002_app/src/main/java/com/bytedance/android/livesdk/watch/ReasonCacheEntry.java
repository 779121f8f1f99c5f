/*
 * Serializable pair of a room id and a timestamp, both held as strings and mapped to the JSON keys
 * room_id and timestamp. The fields are public and also have setters.
 */
package com.bytedance.android.livesdk.watch;

import app.ui.SerializedName;

import java.io.Serializable;

public final class ReasonCacheEntry implements Serializable {
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("timestamp")
    public String timestamp;

    public ReasonCacheEntry(String roomId, String timestamp) {
        this.roomId = roomId;
        this.timestamp = timestamp;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
