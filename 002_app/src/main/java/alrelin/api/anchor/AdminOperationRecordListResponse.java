/*
 * Groups admin operation records by room inside a data object, where each RoomRecord holds a room
 * id, a start time and its AdminOperationRecordItem list.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AdminOperationRecordListResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("room_records") public List<RoomRecord> roomRecords = new java.util.ArrayList<RoomRecord>();

        /**
         * Both the room list and each record list start empty rather than null.
         */
        public static final class RoomRecord {
            @SerializedName("room_id") public long roomId;
            @SerializedName("start_time") public long startTime;
            @SerializedName("records") public List<AdminOperationRecordItem> records = new java.util.ArrayList<AdminOperationRecordItem>();
        }
    }
}
