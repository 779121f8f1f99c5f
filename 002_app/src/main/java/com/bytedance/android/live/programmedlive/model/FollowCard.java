/*
 * Immutable follow card model; SerializedName binds each field to its JSON key.
 */
package com.bytedance.android.live.programmedlive.model;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public final class FollowCard {
    /**
     * Boxed Long, so id and duration can be null.
     */
    @SerializedName("follow_card_id")
    public final Long id;
    @SerializedName("multi_user_list")
    public final List<User> multiUserList;
    @SerializedName("user")
    public final User user;
    @SerializedName("display_duration")
    public final Long duration;

    public FollowCard(Long id, User user, List<? extends User> multiUserList, Long duration) {
        this.id = id;
        this.user = user;
        // Unchecked cast: the caller's list object itself is stored, typed as List<User>.
        this.multiUserList = (List<User>) multiUserList;
        this.duration = duration;
    }
}
