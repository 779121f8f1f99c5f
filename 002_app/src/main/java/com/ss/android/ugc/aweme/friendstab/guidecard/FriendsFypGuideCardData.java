/*
 * Bundles a guide card's payload as read from serialized keys: a music URL string, the card items
 * listed under the "awemes" key, and a StaticResource of images.
 */
package com.ss.android.ugc.aweme.friendstab.guidecard;

import app.ui.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class FriendsFypGuideCardData implements Serializable {

    @SerializedName("music_url")
    public final String musicUrl;

    @SerializedName("awemes")
    public final List<CardItem> cardItems;

    @SerializedName("static_resource")
    public final StaticResource staticResource;

    /**
     * Every field, the list included, starts null here, so readers must handle null rather than an
     * empty list.
     */
    public FriendsFypGuideCardData() {
        this(null, null, null);
    }

    public FriendsFypGuideCardData(String musicUrl, List<CardItem> cardItems, StaticResource staticResource) {
        this.musicUrl = musicUrl;
        this.cardItems = cardItems;
        this.staticResource = staticResource;
    }
}
