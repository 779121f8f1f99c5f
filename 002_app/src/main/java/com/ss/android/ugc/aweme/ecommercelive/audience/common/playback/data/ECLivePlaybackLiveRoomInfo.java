/*
 * Holds the replay author's handle, avatar URL, uid and sec uid, each bound to the JSON key in its
 * @JsonField and each final and nullable.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.data;

import app.ui.JsonField;

public final class ECLivePlaybackLiveRoomInfo {
    @JsonField("author_tt_handle")
    public final String authorName;

    @JsonField("author_avatar_url")
    public final String avatarUrl;

    @JsonField("author_tt_uid")
    public final String authorUid;

    @JsonField("author_tt_sec_uid")
    public final String authorSecUid;

    /**
     * The no-argument form sets all four fields to null.
     */
    public ECLivePlaybackLiveRoomInfo() {
        this(null, null, null, null);
    }

    /**
     * Arguments map in field order: name, avatar, uid, sec.
     */
    public ECLivePlaybackLiveRoomInfo(String name, String avatar, String uid, String sec) {
        this.authorName = name;
        this.avatarUrl = avatar;
        this.authorUid = uid;
        this.authorSecUid = sec;
    }
}
