/*
 * Groups three image references for the friends tab: a logo, a bottom bar image and a separate
 * bottom bar image for right-to-left layouts, each read from its own serialized key.
 */
package com.ss.android.ugc.aweme.friendstab.guidecard;

import app.ui.SerializedName;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public final class StaticResource implements Serializable {
    @SerializedName("friends_tab_logo")
    public final UrlModel friendsTabLogo;
    @SerializedName("friends_tab_bottom_bar")
    public final UrlModel friendsTabBottomBar;
    /**
     * Held apart from friendsTabBottomBar; the no-argument constructor leaves all three fields
     * null.
     */
    @SerializedName("friends_tab_bottom_bar_rtl")
    public final UrlModel friendsTabBottomBarRtl;

    public StaticResource() {
        this(null, null, null);
    }

    public StaticResource(UrlModel friendsTabLogo, UrlModel friendsTabBottomBar, UrlModel friendsTabBottomBarRtl) {
        this.friendsTabLogo = friendsTabLogo;
        this.friendsTabBottomBar = friendsTabBottomBar;
        this.friendsTabBottomBarRtl = friendsTabBottomBarRtl;
    }

}
