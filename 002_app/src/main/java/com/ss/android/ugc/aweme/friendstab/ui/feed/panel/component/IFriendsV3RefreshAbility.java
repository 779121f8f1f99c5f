/*
 * Declares an ability for refreshing and paging the friends feed. It includes a refresh that
 * carries a story to insert, red-dot info and a pull distance, and a query for whether a refresh
 * is running.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.Ability2;
import app.ui.LandingRedDotInfo;

import com.ss.android.ugc.aweme.story.inbox.InsertStory;

public interface IFriendsV3RefreshAbility extends Ability2 {
    boolean isRefreshing();

    void loadMoreFeed();

    void refreshFeed();

    void refreshWithStory(int renew, boolean switchTab, InsertStory insertItem, LandingRedDotInfo onRefreshSuccess, int pullDistance);
}
