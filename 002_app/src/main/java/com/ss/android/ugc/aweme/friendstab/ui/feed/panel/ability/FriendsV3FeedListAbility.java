/*
 * Declares, as an Ability2, the calls a feed list exposes to other components: adding, finding,
 * removing, selecting, highlighting and marking items by String id, paging and refresh controls,
 * loading and visibility flags, and setting or removing a scroll listener.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;
import app.ui.PlayCell;
import app.ui.ScrollListenerBase;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract interface FriendsV3FeedListAbility extends Ability2 {
    public abstract void addFeedItem(PlayCell cell);

    public abstract void clearFeedList();

    /**
     * Returns a PlayCell looked up by String id; the result for an unknown id is left to the
     * implementation.
     */
    public abstract PlayCell findFeedItem(String id);

    public abstract long getLastRefreshTime();

    public abstract Set<String> getSelectedIds();

    public abstract void hideFeedLoading();

    public abstract boolean hasMoreFeed();

    public abstract void highlightFeedItem(String id);

    public abstract boolean isFeedEmpty();

    public abstract void loadMore();

    public abstract void markFeedRead(String id);

    public abstract void onFeedResume();

    public abstract void refreshFeed();

    public abstract void removeFeedItem(String id);

    public abstract void removeFeedListener(ScrollListenerBase listener);

    /**
     * Takes a Kotlin no-argument lambda returning Unit, so Kotlin callers can pass a plain block.
     */
    public abstract void runAfterFeedReady(Function0<Unit> action);

    public abstract void scrollToPosition3(int position);

    public abstract void selectFeedItem(String id);

    public abstract void setFeedListener(ScrollListenerBase listener);

    public abstract void setFeedTitle(String title);

    public abstract void setFeedVisible(boolean visible);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void showFeedLoading();

    public abstract void updateFeedPosition(int position);

    public abstract void updateItemStatus(String id, String status);
}
