/*
 * Declares the feed service contract on top of ServiceHolder. It covers configuration getters and
 * the feed lifecycle calls: init, prepare, preload start and stop, pause, resume, refresh, reset
 * and release. It also covers strategy and tab updates, per-room extra and tracking maps, and
 * factories for drawer fragments, search fragments and feed view models. The interface fixes only
 * signatures; call order and threading are left to whichever implementation is bound.
 */
package com.bytedance.android.feed.api;

import app.ui.DrawerArgs;
import app.ui.DrawerConfig;
import app.ui.DrawerConfigInfo;
import app.ui.FeedChannelInfo;
import app.ui.FeedChannelResult;
import app.ui.FeedConfig;
import app.ui.FeedOpenRequest;
import app.ui.FeedPage;
import app.ui.FeedParams;
import app.ui.FeedSceneInfo;
import app.ui.FeedTrackInfo;
import app.ui.HostActivity;
import app.ui.LayoutChangeListener;
import app.ui.PageType3;
import app.ui.RxObservable;
import app.ui.SearchArgs;
import app.ui.SearchRequest;
import app.ui.ServiceHolder;
import app.ui.TabTracker;
import app.ui.FeedAdapter3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.model.ItemTab;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

import webcast.api.room.PackageInfo;
import webcast.api.room.StrategyData;
import webcast.api.room.StrategyInfo;

/**
 * Live Feed API 服务接口
 */
public interface ILiveFeedApiService extends ServiceHolder {

    DrawerConfig getDrawerConfig();

    FeedConfig getFeedConfig();

    /**
     * Maps one tab id string to a list of Integer values.
     */
    List<Integer> parseTabIds(String tabId);

    FeedAdapter3 createFeedViewModel(LayoutChangeListener drawerListener, FeedChannelInfo channelInfo, PageType3 pageType, LifecycleOwner lifecycleOwner);

    void updateItemTabs(List<ItemTab> itemTabs);

    void refreshFeed();

    boolean hasMoreFeed();

    /**
     * Takes the page type as a plain int, whereas createFeedViewModel takes a PageType3.
     */
    FeedPage getFeedPage(int pageType, boolean isRandomStartRoom);

    FeedChannelResult openFeedChannel(FeedOpenRequest feedOpenRequest, FeedChannelInfo feedChannelInfo);

    void pauseFeed();

    void resumeFeed();

    void initFeed();

    void stopFeedPreload();

    boolean isLiveDrawerEnabled();

    void prepareLiveFeed();

    void startFeedPreload();

    void attachFeedView(HostActivity hostActivity, String enterFrom);

    /**
     * Takes a raw Map, so key and value types are not checked at compile time.
     */
    boolean isFilterMatched(Map currentParam);

    void notifyFeedChanged();

    void showFeedGuide();

    TabTracker getFeedHelper();

    void reportFeedExposure();

    void applyStrategy(String type, StrategyData strategyData);

    Fragment createDrawerFragment(DrawerArgs args, FeedTrackInfo feedTrackInfo, FeedSceneInfo feedSceneInfo);

    void updateStrategyData(StrategyData strategyData);

    String getFeedScene();

    String getEnterFrom();

    void clearFeedCache();

    /**
     * Both per-room getters take a long room id and return maps with String keys and Object
     * values.
     */
    Map<String, Object> getRoomExtraMap(long roomId);

    Map<String, Object> getRoomTrackMap(long roomId);

    /**
     * Returns a boxed Boolean, so a caller that unboxes it must handle null first.
     */
    Boolean isLiveVisible();

    void releaseFeedResources();

    FeedParams getFeedParams();

    DrawerConfigInfo getDrawerConfigInfo();

    void updateStrategyInfos(List<StrategyInfo> strategyInfos, List<PackageInfo> packageInfos);

    EnterRoomConfig buildEnterRoomConfig(int roomId, List<FeedItem> feedItems, FeedExtra extra);

    /**
     * Returns a raw RxObservable, so the element type is not fixed by this signature.
     */
    RxObservable requestFeedSession(String feedId, String defaultDisplayFeedId, String channelId, Map params);

    LiveSearchResultFragment createSearchFragment(SearchRequest searchRequest, SearchArgs searchArgs);

    void resetFeedState();
}
