/*
 * Declares what a feed extension provider must supply. Callers ask it for card and slot
 * assemblies, send it action logs, feed events and report strings, bind views and extension data
 * to items, and query many yes-or-no switches about feed state, items, authors, music and named
 * features. No behavior is defined here. Every result, including what null or empty inputs mean,
 * comes from the implementing class, so callers should not infer caching or threading from these
 * signatures.
 */
package com.ss.android.ugc.aweme.feed.multiapp;

import common.ActionResult;
import common.AssemComponent;
import app.ui.AssemRegistry;
import app.ui.AwemeHolder2;
import common.AwemeRef;
import common.FeedActionLog;
import common.FeedEvent;
import app.ui.FragmentManagerHolder;
import common.HostActivity;
import app.ui.LaunchTask;
import app.ui.RequestParams2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import bui.AppContextHolder6;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public interface IFeedExService {

  String getFeedSource();

  /**
   * Looks up a content assembly by card id, while getCardAssemByType below keys the same kind of
   * result by feed type. The wildcard lets any UIContentAssem subclass come back.
   */
  AssemComponent<? extends UIContentAssem> getCardAssem(String cardId);

  /**
   * Returns a no-argument factory rather than an assembly, so the caller decides when, and how
   * often, the reusable slot component is built.
   */
  Function0<AssemComponent<? extends ReusedUISlotAssem<?>>> getSlotAssemFactory();

  void logFeedAction(AwemeRef awemeRef, FeedActionLog feedActionLog, String page);

  boolean isShareEnabledFor(String feedType);

  boolean isCommentEnabled();

  void applyAwemeState(Aweme aweme, FragmentManagerHolder fragmentManagerHolder);

  boolean isFeedVisible();

  void openDetailPanel(HostActivity hostActivity, Aweme extraAweme, DetailFragmentPanel fragmentPanel);

  AssemComponent<? extends UIContentAssem> getCardAssemByType(String feedType);

  void updateVideoState(AwemeRef awemeRef, boolean isTyped);

  void bindExtensionMisc(AppContextHolder6 feedViewHolder, ExtensionMisc extensionMisc);

  void bindFeedItemView(View itemView, AwemeHolder2 awemeHolder);

  void dispatchFeedEvent(FeedEvent feedEvent, AwemeRef awemeRef);

  List<VideoTagCategoryProtocol> getPriorityTagProtocols();

  boolean isAwemeEligible(Aweme aweme);

  boolean isItemSelectable(AwemeRef itemRef);

  String getAwemeShareUrl(Aweme aweme);

  boolean isFeedRefreshing();

  boolean isUserBlocked(String authorUid);

  List<VideoTagCategoryProtocol> getTagCategories();

  String getAwemeLabel(ActionResult actionResult);

  void clearFeedCache();

  void attachFeedView(View feedView);

  void reportFeedEvent(String eventName, String reportParams);

  <T> T requireFeedItem(T item);

  List<String> getFilterKeywords();

  Object getFeedDataCache();

  boolean isFeedPaused();

  float getScrollSpeedFactor();

  boolean isItemExpanded(AwemeHolder2 holder);

  String formatCountText(Integer integer, String text);

  boolean isItemHolderValid(AwemeHolder2 holder);

  boolean isCardVisible(ActionResult actionResult);

  boolean isHeaderEnabled();

  /**
   * Returns a plain Object, so the caller must know the concrete type the implementation hands
   * back before casting it. getFeedDataCache and getFeedAdapter follow the same pattern.
   */
  Object fetchFeedList(RequestParams2 requestParams);

  Drawable getFeedBackground(int width, int height, Context context);

  Object getFeedAdapter();

  boolean isLocalFeedEnabled();

  /**
   * Both setters here return a boolean, so a caller gets a result back from the change. What that
   * value reports is decided by the implementation.
   */
  boolean setMuteMode(boolean muteMode);

  boolean isMuteEnabled();

  boolean isAwemeSticky(Aweme aweme);

  boolean isAwemeFollowed(Aweme aweme);

  boolean isAwemeRecommended(Aweme aweme);

  boolean isLiveRoomAllowed(String aid);

  boolean isAutoPlayEnabled();

  LaunchTask getInitTask();

  boolean isFeedLoaded();

  boolean isMusicPlayable(Music music);

  boolean setRefreshEnabled(boolean enable);

  boolean isAutoRefreshEnabled();

  <T> T resolveGenericItem(T item, AwemeRef awemeRef);

  void showFeedPanel(Context context, AssemRegistry assemRegistry);

  boolean isPreloadEnabled();

  /**
   * isFeatureEnabled and isFeatureBlocked are separate queries on the same name, so neither is
   * declared to be the negation of the other.
   */
  boolean isFeatureEnabled(String name);

  boolean isFeatureBlocked(String name);

  Set<String> getSeenAwemeIds();

  boolean isBannerShown();

  boolean isAwemeNoteVisible(Aweme aweme);
}
