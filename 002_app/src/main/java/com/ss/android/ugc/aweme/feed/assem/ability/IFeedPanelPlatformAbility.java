/*
 * Ability contract for a feed list panel. It gathers in one interface accessors for the
 * sub-abilities the panel exposes (player, play-behaviour logging, view pager, refresh and
 * load-more), its Aweme items and positions, and lifecycle callbacks from create through destroy.
 * It also carries actions such as refreshing, selecting an index, inserting items and reporting
 * comment exposure. Some members are marked @AbilityMethod and the rest are plain interface
 * methods. Implementers own all of this state, and callers only read it or drive it through these
 * methods.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;
import app.ui.AbilityHost;
import app.ui.AbilityMethod;
import app.ui.FeedAdapter;
import app.ui.FeedHost;
import app.ui.PanelCallback;
import app.ui.RefreshState;

import com.ss.android.ugc.aweme.comment.model.FypExposedCommentMobParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.StoryFeedListHelper;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility;
import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponentTemp;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;
import com.ss.android.ugc.feed.platform.panel.player.IVideoPlayBehaviorMobAbility;
import com.ss.android.ugc.feed.platform.panel.refreshpanel.IRefreshAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.List;

import org.json.JSONObject;

public interface IFeedPanelPlatformAbility extends Ability {

    /**
     * Each sub-ability accessor hands back a component ability held by the panel, so callers can
     * reach it through the panel instead of looking it up separately.
     */
    IPlayerComponentAbility getPlayerAbility();

    IVideoPlayBehaviorMobAbility getBehaviorMobAbility();

    String getPanelSource();

    IViewPagerComponentAbility getViewPagerAbility();

    IRefreshAbility getRefreshAbility();

    PanelCallback getPanelState();

    ILoadMoreAbility getLoadMoreAbility();

    FeedAdapter getPanelConfig();

    FeedHost getPanelEvent();

    AbilityHost getVideoCellAbility();

    String getPanelTag();

    JSONObject getPanelExtras();

    PlayButtonComponentTemp getPlayButtonComponent();

    List<Aweme> getAwemeList();

    boolean isEmpty();

    StoryFeedListHelper getStoryFeedListHelper();

    void sendCommentExposure(Aweme aweme, String eventName, boolean exposed, String enterFrom, FypExposedCommentMobParams mobParams);

    int getVisibleCount();

    int getPageCount();

    int getCurrentIndex();

    boolean isFirstPageLoaded();

    @AbilityMethod
    BaseListFragmentPanel getListFragmentPanel();

    /**
     * Takes an int event type, a position, a source string and a raw List, and returns a boolean
     * whose meaning is left to the implementer.
     */
    @AbilityMethod
    boolean handlePanelEvent(int type, int position, String source, List data);

    String getFrom();

    /**
     * These are lifecycle hooks for the panel; the interface itself fixes no call order among
     * create, start, resume, pause, stop and destroy.
     */
    void onPanelCreate();

    void onPanelResume();

    void onPanelStart();

    void refreshPanel();

    int getSelectedIndex();

    Aweme getCurrentAweme();

    @AbilityMethod
    void setSelectedIndex(int index);

    @AbilityMethod
    boolean hasMoreItems();

    boolean isPanelLoading();

    @AbilityMethod
    void onItemsInserted(int position, String source, List items);

    Aweme getAwemeAt(int position);

    void onPanelStop();

    void onPanelPause();

    void onPanelDestroy();

    int getItemCount();

    RefreshState getRefreshState();
}
