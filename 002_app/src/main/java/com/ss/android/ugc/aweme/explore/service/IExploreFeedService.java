/*
 * Declares what the explore feed feature exposes to the rest of the app: creating the feed
 * fragment, building or extending feed URLs, opening detail, share, topic and Lynx pages,
 * reporting impressions, clicks and events, toggling flags and visibility, editing feed items, and
 * reading feed configuration, tab classes, data sources and loaders. Only signatures are declared
 * here, so every behaviour, including what happens on null or unknown string arguments, is set by
 * the implementing class. Callers reach the feature through this type rather than through an
 * implementation class.
 */
package com.ss.android.ugc.aweme.explore.service;

import app.ui.AssemClass;
import app.AssemHost;
import app.ui.BaseBridgeMethod;
import app.ui.BaseEventBuilder;
import app.ChatContentType;
import app.EmptyList;
import app.FeedFragmentHolder;
import app.FeedFragmentParams;
import app.FeedTabConfig;
import app.FeedTopicParams;
import app.FeedViewHolder;
import app.ui.LaunchTask;
import app.ui.ParamBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.google.gson.v;
import com.ss.android.ugc.aweme.explore.ExploreLynxParams;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.List;
import java.util.Map;

public interface IExploreFeedService {
    /**
     * The caller passes its own Fragment plus a FeedFragmentParams and gets back a
     * FeedFragmentHolder rather than a bare Fragment.
     */
    FeedFragmentHolder createFeedFragment(Fragment fragment, String str, String str2, FeedFragmentParams feedFragmentParams);

    String buildFeedUrl(ParamBuilder paramBuilder, String str, String str2, String str3);

    boolean canPublishToFeed(PublishModel publishModel);

    void clearFeedCache(String str);

    /**
     * Works on a caller-supplied Uri.Builder and returns nothing, unlike buildFeedUrl, which hands
     * back the URL as a String.
     */
    void appendFeedParams(Uri.Builder builder, String str, String str2, String str3);

    void bindFeedView(FeedViewHolder feedViewHolder, String str);

    Bitmap getFeedBitmap();

    AssemClass<? extends AssemHost> getFeedDataSource();

    FeedTabConfig getFeedTabConfig();

    List<Class<? extends BaseBridgeMethod<?, ?>>> getFeedTabClasses();

    v getFeedConfigJson();

    int getFeedCount();

    v getFeedHeaderJson();

    ReusedAssem<? extends ChatContentType> getFeedLoader();

    LaunchTask getLaunchTask();

    Map<String, String> getFeedParams(String str);

    String getFeedSearchId(SearchFragment searchFragment);

    void openFeedDetail(ParamBuilder paramBuilder, String str, String str2, String str3);

    void openFeedShare(ParamBuilder paramBuilder, String str, String str2);

    void openFeedTopic(FeedTopicParams feedTopicParams, String str, String str2);

    void openLynxFeed(ExploreLynxParams exploreLynxParams);

    void prepareFeed(Context context);

    /**
     * The boxed Long parameters here and in the impression and click methods may be null by type,
     * unlike the primitive long taken by setFeedVisible and updateFeedItem.
     */
    void reportFeedEvent(Long l, String str, String str2);

    void reportFeedImpression(BaseEventBuilder<?> baseEventBuilder, String str, Long l, String str2, String str3);

    void logFeedClick(ParamBuilder paramBuilder, String str, Long l, String str2, String str3);

    void setFeedFlag(String str, String str2, boolean z);

    void setFeedVisible(long j, String str, boolean z);

    void logFeedEvent(String str, String str2, Map<String, String> map);

    void refreshFeedTabs();

    void removeFeedItem(String str);

    void updateFeedItem(EmptyList arrayList, long j, boolean z, String str);

    void showFeedCard(BaseEventBuilder<?> baseEventBuilder, String str, String str2, String str3);

    boolean isFeedEnabled();
}
