/*
 * JSON model of one live event: its identity, timing, text, host, subscriber count and type. It
 * also holds flags for editing, subscription and paid status.
 */
package com.bytedance.android.livesdk.comp.api.event.api.data;

import X.JsonKey;

import com.bytedance.android.live.base.model.user.User;

public final class EventStruct {
    @JsonKey("id")
    public String id;
    @JsonKey("start_time")
    public long startTime;
    @JsonKey("duration")
    public long duration;
    @JsonKey("title")
    public String title;
    @JsonKey("desc")
    public String desc;
    @JsonKey("status")
    public int status;
    @JsonKey("host")
    public User host;
    @JsonKey("subscriber_count")
    public long subscriberCount;
    @JsonKey("type")
    public int type;

    @JsonKey("enable_update")
    public boolean enableUpdate;
    @JsonKey("has_subscribed")
    public boolean hasSubscribed;

    @JsonKey("is_paid_event")
    public boolean isPaidEvent;

    /**
     * Defaults give null strings and host, zero numbers and false flags, in the same order as the
     * twelve-parameter constructor below.
     */
    public EventStruct() {
        this(null, 0, 0, null, null, 0, null, 0, 0, false, false, false);
    }

    /**
     * Assigns every field directly with no checks, so nulls and negative numbers pass through
     * unchanged.
     */
    public EventStruct(String id, long startTime, long duration, String title, String desc, int status, User host, long subscriberCount, int type, boolean enableUpdate, boolean hasSubscribed, boolean isPaidEvent) {
        this.id = id;
        this.startTime = startTime;
        this.duration = duration;
        this.title = title;
        this.desc = desc;
        this.status = status;
        this.host = host;
        this.subscriberCount = subscriberCount;
        this.type = type;
        this.enableUpdate = enableUpdate;
        this.hasSubscribed = hasSubscribed;
        this.isPaidEvent = isPaidEvent;
    }
}
