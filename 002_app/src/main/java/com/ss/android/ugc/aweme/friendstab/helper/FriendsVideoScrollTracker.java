/*
 * Tracks which video the friends feed is currently showing and caches its id for scroll callbacks.
 * bind must run first: it looks up the home tab ability through the activity, attaches a lifecycle
 * observer, registers a panel listener on the feed panel and adds tab scroll and tab switch
 * listeners. updateAwemeId reads the current page from the panel's view pager and stores its id,
 * falling back to an empty string when any piece is missing or an exception is thrown, and it
 * resets scrollIndex. onDestroy unregisters the tab listeners and clears the state.
 */
package com.ss.android.ugc.aweme.friendstab.helper;

import app.ui.AbilityLookup2;
import app.ui.AbilityResolver5;
import app.ui.AssemActivityBase;
import app.ui.AwemeIdProvider;
import app.ui.ComponentHost;
import app.ui.ComponentResolver;
import app.ui.FragmentScene;
import app.ui.HostActivity;
import app.ui.ImageContentItem;
import app.ui.PageInfo2;
import app.ui.PanelListener;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SafFragment;
import app.ui.ScopeResolver;
import app.ui.ScrollCallbacks;
import app.ui.TabScrollListener;
import app.ui.TabSwitchListener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hox.Hox;
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.FriendsFeedFragmentPanel;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import kotlin.Unit;

public final class FriendsVideoScrollTracker implements ScrollCallbacks {
    /**
     * Starts as the empty string, and updateAwemeId and onDestroy only store non-null strings, so
     * the empty string stands for no current video.
     */
    public String awemeId = "";
    public FriendsFeedFragmentPanel feedPanel;
    public HomeTabAbility tabAbility;
    public final LifecycleEventObserver lifecycleObserver;
    public TabScrollListener tabScrollListener;
    public TabSwitchListener tabSwitchListener;
    public final PanelListener panelListener;
    /**
     * Set back to 0 on every updateAwemeId call and in onDestroy.
     */
    public int scrollIndex;

    // ✅ 实现 ScrollCallbacks 接口
    @Override
    public String getCachedAwemeId() {
        return awemeId;
    }

    @Override
    public void updateAwemeId() {
        // 获取当前页面的awemeId并缓存
        Object result;
        // Each missing link (no panel, fragment, platform ability, view pager or current page)
        // yields an empty id rather than an error.
        try {
            FriendsFeedFragmentPanel panel = feedPanel;
            IViewPagerComponentAbility viewPager = null;
            if (panel != null) {
                Fragment fragment2 = panel.getFragment();
                IFeedPanelPlatformAbility fragmentPanelPlatformAbility = fragment2 == null ? null : AbilityResolver5.resolve(fragment2);
                if (fragmentPanelPlatformAbility != null) {
                    viewPager = fragmentPanelPlatformAbility.getViewPagerAbility();
                }
            }
            PageInfo2 pageInfo = viewPager == null ? null : viewPager.getCurrentPageInfo();
            if (pageInfo == null) {
                result = "";
            } else {
                result = resolveAwemeId(pageInfo);
                if (result == null) {
                    result = "";
                }
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // Any throwable from the lookup leaves a ResultFailure in result; swapping it for the
        // empty string keeps the String cast below from failing.
        if (Result2.isFailure_impl(result)) {
            result = "";
        }
        awemeId = (String) result;
        // scrollIndex restarts at 0 on every refresh of the cached id.
        scrollIndex = 0;
    }

    @Override
    public void onDestroy() {
        // Listeners are removed only while tabAbility is still set; the fields are cleared
        // afterwards so a later bind starts from nothing.
        if (tabScrollListener != null) {
            HomeTabAbility abilityh = tabAbility;
            if (abilityh != null) {
                abilityh.removeTabScrollListener(tabScrollListener);
            }
        }
        if (tabSwitchListener != null) {
            HomeTabAbility abilityh2 = tabAbility;
            if (abilityh2 != null) {
                abilityh2.removeTabSwitchListener(tabSwitchListener);
            }
        }
        tabScrollListener = null;
        tabSwitchListener = null;
        tabAbility = null;
        awemeId = "";
        feedPanel = null;
        scrollIndex = 0;
    }

    public FriendsVideoScrollTracker() {
        // Each listener is built once per tracker and receives this tracker, so bind registers
        // these same instances every time.
        this.lifecycleObserver = new FriendsVideoScrollTracker$lifeObserver$1(this);
        this.panelListener = new PanelListener(this);
    }

    // Prefers the page's own id, falls back to the aweme's id
    public static String resolveAwemeId(PageInfo2 pageInfo) {
        // A provider's id is returned as is, even when null, without falling back to getAweme.
        if (pageInfo instanceof AwemeIdProvider) {
            return ((AwemeIdProvider) pageInfo).getAwemeId();
        }
        Aweme aweme = pageInfo.getAweme();
        if (aweme != null) {
            return aweme.getAid();
        }
        return null;
    }

    @Override
    public void bind(HostActivity activity, FriendsFeedFragmentPanel panel) {
        Object result = null;
        try {
            // With a null activity, tabAbility becomes null, so the tab listeners are created
            // below but never registered.
            if (activity != null) {
                MainActivityScope mainActivityScope = ScopeResolver.resolve(activity);
                tabAbility = mainActivityScope != null ? AbilityLookup2.lookup(mainActivityScope) : null;
            } else {
                tabAbility = null;
            }
            LifecycleOwner lifecycleOwner = activity;
            if (activity != null) {
                Hox.Companion.of(activity);
                // For an activity that is both AssemActivityBase and ImageContentItem, the
                // observer goes on the resolved fragment when it is a FragmentScene; otherwise it
                // goes on the activity.
                if ((activity instanceof AssemActivityBase) && (activity instanceof ImageContentItem)) {
                    if (lifecycleOwner instanceof AssemActivityBase) {
                        SafFragment safFragment = ComponentResolver.resolve((ComponentHost) activity);
                        if (safFragment instanceof FragmentScene) {
                            Fragment fragment = (Fragment) safFragment;
                            lifecycleOwner = fragment == null ? lifecycleOwner : fragment;
                        } else {
                            lifecycleOwner = activity;
                        }
                    }
                }
                // The lifecycle observer is attached only when an activity is given.
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            }
            feedPanel = panel;
            // panel is dereferenced here, so a null panel throws, is caught below and skips all of
            // the tab listener setup.
            panel.addPanelListener(panelListener);
            tabScrollListener = new TabScrollListener(this);
            tabSwitchListener = new TabSwitchListener(this);
            HomeTabAbility abilityh = tabAbility;
            if (abilityh != null) {
                abilityh.addTabScrollListener(tabScrollListener);
            }
            TabSwitchListener tabSwitchListener2 = tabSwitchListener;
            if (tabSwitchListener2 != null) {
                boolean hasAbility = false;
                if (tabAbility != null) {
                    hasAbility = true;
                }
                if (hasAbility) {
                    tabAbility.addTabSwitchListener(tabSwitchListener2);
                    result = Unit.INSTANCE;
                }
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
    }
}
