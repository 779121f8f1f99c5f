/*
 * Serialized list entry pairing an item type code with an Aweme. Both fields are nullable, and the
 * no-argument constructor leaves them null.
 */
package com.ss.android.ugc.aweme.poi.detail.amusement.model;

import app.ui.SerializedName;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PoiItemModel {
    @SerializedName("item_type")
    public final Integer itemType;

    @SerializedName("aweme")
    public final Aweme aweme;

    public PoiItemModel() {
        this(null, null);
    }

    public PoiItemModel(Integer itemType, Aweme aweme) {
        this.itemType = itemType;
        this.aweme = aweme;
    }
}
