/*
 * Holds one serializable card entry, mapping JSON keys to a cover image, an author avatar, a video
 * id and an author id, all set once in the constructor.
 */
package com.ss.android.ugc.aweme.friendstab.guidecard;

import app.ui.SerializedName;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public final class CardItem implements Serializable {
    @SerializedName("cover_url")
    public final UrlModel coverUrl;

    @SerializedName("avatar_url")
    public final UrlModel avatarUrl;

    @SerializedName("aweme_id")
    public final String awemeId;

    @SerializedName("author_id")
    public final String authorId;

    /**
     * The no-argument form gives empty-string ids but null images, so readers must null-check
     * coverUrl and avatarUrl.
     */
    public CardItem() {
        this("", null, null, "");
    }

    public CardItem(String authorId, UrlModel avatarUrl, UrlModel coverUrl, String awemeId) {
        this.authorId = authorId;
        this.avatarUrl = avatarUrl;
        this.coverUrl = coverUrl;
        this.awemeId = awemeId;
    }
}
