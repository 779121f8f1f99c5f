/*
 * Maps numeric keys from the serialized form onto one card-type block per feed scene. A field
 * stays null when its key is absent.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data;

import app.ui.SerializedName;

public final class FeedCardSceneInfo {

    @SerializedName("4")
    public FeedCardType followCardScene;

    @SerializedName("5")
    public FeedCardType friendsCardScene;

    @SerializedName("1")
    public FeedCardType fypCardScene;

    @SerializedName("3")
    public FeedCardType nearbyCardScene;
}
