/*
 * Holds the watch-live button's label, icon URL, room schema string and a string-to-string da_info
 * map, all final and nullable.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.data;

import app.ui.JsonField;

import java.util.Map;

public final class ECLivePlaybackWatchLiveButton {
    @JsonField("text")
    public final String text;

    @JsonField("icon_url")
    public final String iconUrl;

    @JsonField("room_schema")
    public final String schema;

    /**
     * The map passed to the constructor is kept as is, without a copy, so the caller's later edits
     * are visible here.
     */
    @JsonField("da_info")
    public final Map<String, String> daInfo;

    public ECLivePlaybackWatchLiveButton() {
        this(null, null, null, null);
    }

    public ECLivePlaybackWatchLiveButton(String text, String iconUrl, String schema, Map<String, String> daInfo) {
        this.text = text;
        this.iconUrl = iconUrl;
        this.schema = schema;
        this.daInfo = daInfo;
    }
}
