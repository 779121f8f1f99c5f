/*
 * Serializable model holding a search interaction's like status, mapped from the serialized field
 * like_status; the no-argument constructor sets it to 0.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.model;

import app.ui.SerializedName;

import java.io.Serializable;

public final class SearchInteractionModel implements Serializable
{
    public static final int $stable = 0;
    @SerializedName("like_status")
    public final int likeStatus;
    
    public SearchInteractionModel() {
        this(0);
    }
    
    public SearchInteractionModel(final int likeStatus) {
        this.likeStatus = likeStatus;
    }
}
