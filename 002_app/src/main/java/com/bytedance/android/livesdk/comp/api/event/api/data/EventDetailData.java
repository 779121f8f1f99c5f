/*
 * JSON model of an event-detail response holding a status code, a message, the event and its room
 * id.
 */
package com.bytedance.android.livesdk.comp.api.event.api.data;

import X.JsonKey;

public final class EventDetailData {
    @JsonKey("event")
    public EventStruct event;
    @JsonKey("status_code")
    public final long code;
    @JsonKey("status_msg")
    public final String msg;

    @JsonKey("room_id")
    public String roomId;

    /**
     * The no-argument form leaves event and roomId null, so readers must null-check them.
     */
    public EventDetailData() {
        this(0, "", null, null);
    }

    public EventDetailData(long code, String msg, EventStruct event, String roomId) {
        this.code = code;
        this.msg = msg;
        this.event = event;
        this.roomId = roomId;
    }
}
