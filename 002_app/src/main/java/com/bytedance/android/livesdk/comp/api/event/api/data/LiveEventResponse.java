/*
 * JSON model of one page of the live-event list, with the events, a more-pages flag, a status code
 * and message, and a nullable permission flag.
 */
package com.bytedance.android.livesdk.comp.api.event.api.data;

import X.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class LiveEventResponse {
    @JsonKey("events")
    public final List<LiveEventModule> eventList;
    @JsonKey("has_more")
    public final boolean hasMore;
    @JsonKey("status_code")
    public final long code;

    @JsonKey("has_permission")
    public final Boolean hasPermission;
    @JsonKey("status_msg")
    public final String msg;

    /**
     * eventList starts as an empty ArrayList and hasPermission as false rather than null.
     */
    public LiveEventResponse() {
        this(0, "", false, false, new ArrayList());
    }

    public LiveEventResponse(long code, String msg, boolean hasMore, Boolean hasPermission, List<LiveEventModule> eventList) {
        this.code = code;
        this.msg = msg;
        this.hasMore = hasMore;
        this.hasPermission = hasPermission;
        this.eventList = eventList;
    }
}
