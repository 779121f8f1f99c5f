/*
 * Server configuration that pairs per-card show rules, keyed by integer, with per-scene card
 * settings.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data;

import app.ui.SerializedName;

import java.util.Map;

public final class FeedCardInsertConfig {

    @SerializedName("card_info")
    public Map<Integer, CardShowInfo> cardInfo;

    @SerializedName("scene_info")
    public FeedCardSceneInfo sceneInfo;
}
