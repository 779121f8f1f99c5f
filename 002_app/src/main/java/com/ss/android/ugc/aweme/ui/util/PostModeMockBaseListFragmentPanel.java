/*
 * Acts as a one-item feed panel around a single post, so that code which expects an
 * IBaseListFragmentPanel can run on a post detail screen. The constructor copies page type, event
 * type, source, previous page and explore fields from the optional PostModeDetailParams into a
 * FeedParam. The getters for page type, event type, previous page, tracker, group id and event
 * params then read back from that FeedParam. List and position queries answer as if the post were
 * the only item, all three page-info getters return the same AwemeDataHolder, and most playback,
 * scrolling and loading callbacks do nothing.
 */
package com.ss.android.ugc.aweme.ui.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.AwemeDataHolder;
import app.ui.AwemeIdUtils;
import app.ui.ConfigFlagHolder2;
import app.ui.EventLogBuilder;
import app.ui.FeedParam;
import app.ui.PageInfo2;
import app.ui.PanelCallback;
import app.ui.MainThreadExecutor;
import app.ui.PlayerManager;
import app.ui.PlayerManager2;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;

import java.util.HashMap;

import org.json.JSONObject;

public final class PostModeMockBaseListFragmentPanel implements IBaseListFragmentPanel {
  /**
   * The one post this panel wraps; it is returned for any position and as the current and selected
   * item.
   */
  public final Aweme aweme;
  
  /**
   * Built once from the post and returned by every PageInfo getter, whatever key is passed.
   */
  public final AwemeDataHolder awemeDataHolder;
  
  public final Context context;
  
  public final Fragment fragment;
  
  /**
   * Never null: it is a plain new FeedParam when detailParams is null, and one filled from
   * detailParams otherwise.
   */
  public final FeedParam pageParam;
  
  public PostModeMockBaseListFragmentPanel(Aweme aweme, PostModeDetailParams detailParams, Context context, Fragment fragment) {
    this.aweme = aweme;
    this.context = context;
    this.fragment = fragment;
    this.awemeDataHolder = new AwemeDataHolder(aweme);
    // When detailParams is null this FeedParam keeps its defaults and gets no detail nav model, so
    // the getters that read pageParam return whatever a new FeedParam holds.
    FeedParam feedParam = new FeedParam();
    if (detailParams != null) {
      feedParam.setPageType(detailParams.pageType);
      feedParam.setEventType(detailParams.eventType);
      feedParam.setFrom(detailParams.feedParamFrom);
      feedParam.setPreviousPage(detailParams.previousPage);
      feedParam.setAid(detailParams.exploreFromGroupId);
      // Every constructor slot gets an empty string, false, zero or null; only the explore fields
      // and the display lengths set below are filled in afterwards.
      DetailNavArgModel detailNavArgModel = new DetailNavArgModel("", null, null, null, null, null, null, null, null, null, null, null, null, null, Boolean.FALSE, null, null, null, null, "", null, null, "", "", "", Integer.valueOf(0), Integer.valueOf(0), Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Float.valueOf(0.0F), Integer.valueOf(0), Integer.valueOf(0), Float.valueOf(0.0F), Float.valueOf(0.0F), null, null, false, false, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Boolean.FALSE, null, null, null, null, null, null, null, Boolean.FALSE, null, 0, null, null, "", null, null, null, null, null, null, null, null, null, null, null, null, Boolean.FALSE, null, null, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null);
      detailNavArgModel.setExploreTabID(detailParams.exploreTabId);
      detailNavArgModel.setExploreTabName(detailParams.exploreTabName);
      detailNavArgModel.setFromExplorePage(detailParams.fromExplorePage);
      // Malformed length values are ignored; the remaining fields keep their defaults.
      try {
        String value;
        Integer descLength;
        HashMap<String, String> titleParams = detailParams.displayTitleParams;
        // Each length reads one key of displayTitleParams, and a missing map or missing key gives
        // null instead of a parsed number. For example, a map that holds only
        // displayed_title_length passes that one value to the parser and leaves both description
        // lengths null.
        if (titleParams == null || (value = titleParams.get("displayed_desc_without_hashtag_mention_emoji_length")) == null) {
          descLength = null;
        } else {
          // If this parse throws, the catch skips every later setter, so the title length,
          // description length and descWithoutHashTagMentionEmojiLength stay unset even when their
          // own values are valid.
          descLength = CastIntegerProtector.parseInt(value);
        } 
        detailNavArgModel.setDisplayedDescWithoutHashTagMentionEmojiLength(descLength);
        Integer titleLength;
        titleParams = detailParams.displayTitleParams;
        if (titleParams == null || (value = titleParams.get("displayed_title_length")) == null) {
          titleLength = null;
        } else {
          titleLength = CastIntegerProtector.parseInt(value);
        } 
        detailNavArgModel.setDisplayedTitleLength(titleLength);
        Integer descriptionLength;
        titleParams = detailParams.displayTitleParams;
        if (titleParams == null || (value = titleParams.get("displayed_description_length")) == null) {
          descriptionLength = null;
        } else {
          descriptionLength = CastIntegerProtector.parseInt(value);
        } 
        detailNavArgModel.setDisplayedDescriptionLength(descriptionLength);
        detailNavArgModel.setDescWithoutHashTagMentionEmojiLength(detailParams.descWithoutHashTagMentionEmojiLength);
      } catch (Exception exception) {}
      // This sits outside the try, so the nav model is attached to the FeedParam even when a
      // length failed to parse.
      feedParam.setDetailFeedNavArgModel(detailNavArgModel);
    } 
    this.pageParam = feedParam;
  }
  
  /**
   * Any position, including a negative one or one past the end, yields the single post.
   */
  @Override
  public Aweme getAwemeAt(int position) {
    return this.aweme;
  }
  
  @Override
  public String getSubPageName() {
    return null;
  }
  
  @Override
  public void refresh() {}
  
  @Override
  public String getSessionId() {
    return "";
  }
  
  @Override
  public void setCurrentPosition(int position) {}
  
  @Override
  public void seekTo(long position) {}
  
  @Override
  public Aweme getNextAweme(Aweme current) {
    return null;
  }
  
  @Override
  public Aweme getCurrentAweme() {
    return this.aweme;
  }
  
  /**
   * Always true, because this panel only ever presents one post's detail page.
   */
  @Override
  public boolean isDetailMode() {
    return true;
  }
  
  @Override
  public boolean isLoading() {
    return false;
  }
  
  @Override
  public void setEnterMethod(String enterMethod) {}
  
  @Override
  public boolean isRefreshing() {
    return false;
  }
  
  @Override
  public void removeAweme(Aweme aweme) {}
  
  @Override
  public void setUserVisible(boolean visible) {}
  
  @Override
  public boolean isLoadingMore() {
    return false;
  }
  
  /**
   * The key is ignored; the result is the same holder that getPageInfo() and getCurrentPageInfo()
   * return.
   */
  @Override
  public PageInfo2 getPageInfo(String key) {
    return this.awemeDataHolder;
  }
  
  @Override
  public void updateAweme(Aweme aweme, boolean notify) {}
  
  @Override
  public PageInfo2 getPageInfo() {
    return this.awemeDataHolder;
  }
  
  @Override
  public void onTabChanged(String tabName) {}
  
  /**
   * Fixed at 0 to agree with indexOf and getItemCount: the post is always item 0 of a one-item
   * list.
   */
  @Override
  public int getCurrentPosition() {
    return 0;
  }
  
  @Override
  public VerticalViewPager getViewPager() {
    return null;
  }
  
  @Override
  public Aweme getSelectedAweme() {
    return this.aweme;
  }
  
  @Override
  public PanelCallback getPanelCallback() {
    return null;
  }
  
  @Override
  public void loadMore() {}
  
  @Override
  public void stopPlay() {}
  
  /**
   * Built fresh on each call from the post plus the page type, enter method and event type held in
   * pageParam, so it reflects whatever the constructor copied from detailParams.
   */
  @Override
  public JSONObject buildEventParams() {
    return EventLogBuilder.build(getPageType(), this.aweme, this.pageParam.getEnterMethodValue(), getEventType());
  }
  
  @Override
  public void pausePlay() {}
  
  @Override
  public void setScrollEnabled(boolean enabled) {}
  
  @Override
  public void insertAweme(Aweme aweme) {}
  
  @Override
  public void resumePlay() {}
  
  @Override
  public void releasePlayer() {}
  
  @Override
  public void onPlayError(int code, String message) {}
  
  @Override
  public void addAweme(int position, Aweme aweme) {}
  
  @Override
  public IFeedPanelPlatformAbility getPlatformAbility() {
    return null;
  }
  
  @Override
  public void onPanelPause() {}
  
  @Override
  public boolean handleBackPressed(boolean fromUser) {
    return false;
  }
  
  @Override
  public void onPanelResume() {}
  
  @Override
  public JSONObject getExtraParams() {
    return null;
  }
  
  @Override
  public int indexOf(Aweme aweme) {
    return 0;
  }
  
  @Override
  public void onProgress(long time, String id, float ratio) {}
  
  @Override
  public String getRequestId() {
    return null;
  }
  
  @Override
  public void scrollToPosition(int position) {}
  
  @Override
  public void onPanelStop() {}
  
  @Override
  public PageInfo2 getCurrentPageInfo() {
    return this.awemeDataHolder;
  }
  
  @Override
  public String getSceneName() {
    return null;
  }
  
  @Override
  public Aweme getPreviousAweme(Aweme current) {
    return null;
  }
  
  @Override
  public void onPanelDestroy() {}
  
  @Override
  public Boolean isSkipEventTracking() {
    return this.pageParam.isSkipEventTracking();
  }
  
  @Override
  public boolean isFullScreen() {
    return false;
  }
  
  @Override
  public boolean isDialogShowing() {
    return false;
  }
  
  @Override
  public boolean isScrolling() {
    return false;
  }
  
  @Override
  public String getContentSource() {
    return null;
  }
  
  @Override
  public Context getContext() {
    return this.context;
  }
  
  @Override
  public String getEventType() {
    return this.pageParam.getEventType();
  }
  
  @Override
  public Fragment getFragment() {
    return this.fragment;
  }
  
  /**
   * This agrees with getNextAweme and getPreviousAweme returning null: there is no neighbour to
   * scroll to.
   */
  @Override
  public int getItemCount() {
    return 1;
  }
  
  @Override
  public int getPageType() {
    return this.pageParam.getPageType();
  }
  
  @Override
  public FeedParam getParam() {
    return this.pageParam;
  }
  
  /**
   * The panel holds no player of its own; each call asks PlayerManager2.getInstance().
   */
  @Override
  public PlayerManager getPlayerManager() {
    return PlayerManager2.getInstance();
  }
  
  @Override
  public String getPreviousPage() {
    return this.pageParam.getPreviousPage();
  }
  
  @Override
  public String getTabName() {
    return null;
  }
  
  @Override
  public String getTracker() {
    return this.pageParam.getTracker();
  }
  
  /**
   * Together with isResumed and isPanelActive, this reports a visible, live panel whatever the
   * host fragment's lifecycle state is.
   */
  @Override
  public boolean getUserVisibleHint() {
    return true;
  }
  
  @Override
  public void scrollToNext() {}
  
  @Override
  public void scrollToPrevious() {}
  
  @Override
  public void hideIvPlay() {}
  
  @Override
  public void clearData() {}
  
  @Override
  public void onBufferProgress(long current, long total) {}
  
  @Override
  public boolean isResumed() {
    return true;
  }
  
  @Override
  public String getItemTag(Aweme aweme) {
    return null;
  }
  
  @Override
  public void showLoading() {}
  
  @Override
  public void hideLoading() {}
  
  @Override
  public void onPlayCompleted(String id) {}
  
  /**
   * fromUser is never read. Traces: flag off with from null gives an empty string; flag on with
   * event type x gives x whatever from holds; flag on with event type null and from y gives y;
   * flag on with both null gives an empty string.
   */
  @Override
  public String getEnterFrom(boolean fromUser) {
    // Without the flag only "from" is used; with it the event type takes precedence.
    if (!((Boolean)ConfigFlagHolder2.FLAG.getValue()).booleanValue()) {
      String from = this.pageParam.getFrom();
      String result = "";
      if (from != null)
        result = from; 
      return result;
    } 
    String eventType = this.pageParam.getEventType();
    String result = eventType;
    if (eventType == null) {
      result = this.pageParam.getFrom();
      if (result == null)
        return ""; 
    } 
    return result;
  }
  
  @Override
  public String getGroupLabel() {
    return "";
  }
  
  @Override
  public void onPlaying(String id) {}
  
  @Override
  public void onPreparePlay(String id) {}
  
  @Override
  public void onRenderFirstFrame(String id) {}
  
  /**
   * The delay argument is ignored, and the result is true in every case.
   */
  @Override
  public boolean postDelayed(Runnable runnable, long delay) {
    // Always posts with a fixed 400 ms delay.
    MainThreadExecutor.runDelayed(400L, runnable);
    return true;
  }
  
  @Override
  public boolean isPreloadEnabled() {
    return false;
  }
  
  /**
   * Derived on each call from the page type and the post instead of being stored, so it follows
   * the page type copied from detailParams.
   */
  @Override
  public String getGroupId() {
    return AwemeIdUtils.getGroupId(this.pageParam.getPageType(), this.aweme);
  }
  
  @Override
  public void showIvPlay() {}
  
  @Override
  public void notifyDataChanged() {}
  
  @Override
  public boolean isPanelActive() {
    return true;
  }
}
