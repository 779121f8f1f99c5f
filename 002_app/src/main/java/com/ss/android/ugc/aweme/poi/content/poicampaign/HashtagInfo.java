/*
 * Hashtag linked to the campaign: its id, name and image, bound to the hashtag_* JSON keys.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class HashtagInfo  {
    @SerializedName("hashtag_id")
    public final Long hashtagId;

    @SerializedName("hashtag_img")
    public final String hashtagImg;

    @SerializedName("hashtag_name")
    public final String hashtagName;

    /**
     * The image comes first and the id second in the arguments, unlike the field order.
     */
    public HashtagInfo(String hashtagImg, Long hashtagID, String hashtagName) {
        this.hashtagImg = hashtagImg;
        this.hashtagId = hashtagID;
        this.hashtagName = hashtagName;
    }
}
