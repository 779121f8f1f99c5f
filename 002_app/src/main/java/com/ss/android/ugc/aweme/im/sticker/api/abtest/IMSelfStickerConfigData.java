/*
 * Holds the self-sticker settings read from JSON config: two icon URLs, a polling interval, a
 * waiting threshold and an icon match key. The no-argument constructor fills in built-in defaults,
 * and the other constructor takes every value explicitly. All fields are final, so an instance
 * never changes after it is built.
 */
package com.ss.android.ugc.aweme.im.sticker.api.abtest;

import app.ui.JsonFieldName;

public final class IMSelfStickerConfigData {

    /**
     * Fallback values used when no config values are given.
     */
    public IMSelfStickerConfigData() {
        String iconUrl = "https://cdn.example/im-resource/aiself_icon_latina_self.png";
        String panelIconUrl = "https://cdn.example/im-resource/aiself_panel_latina_SA.png";
        // 5000 ms, i.e. five seconds between polls.
        long pollingInterval = 5000L;
        // 1000L * 60 * 60 = 3,600,000 ms, one hour. The first operand is long, so the product is
        // computed in long arithmetic.
        long waitingThreshold = 1000L * 60 * 60L;
        String iconMatchKey = "yo";
        this.iconUrl = iconUrl;
        this.panelUrl = panelIconUrl;
        this.pollingIntervalMs = pollingInterval;
        this.waitingThresholdMs = waitingThreshold;
        this.iconKey = iconMatchKey;
    }

    public IMSelfStickerConfigData(
            String iconUrl,
            String panelIconUrl,
            long pollingInterval,
            long waitingThreshold,
            String iconMatchKey) {
        this.iconUrl = iconUrl;
        this.panelUrl = panelIconUrl;
        this.pollingIntervalMs = pollingInterval;
        this.waitingThresholdMs = waitingThreshold;
        this.iconKey = iconMatchKey;
    }

    /**
     * Each field's JSON key comes from its annotation, so the key and the Java name can differ, as
     * with panel_icon_url and panelUrl.
     */
    @JsonFieldName("icon_url")
    public final String iconUrl;

    @JsonFieldName("panel_icon_url")
    public final String panelUrl;

    @JsonFieldName("polling_interval")
    public final long pollingIntervalMs;

    @JsonFieldName("waiting_threshold")
    public final long waitingThresholdMs;

    @JsonFieldName("icon_match_key")
    public final String iconKey;

}
