/*
 * Declares an ability over the friends tab layout. Most tab operations address a tab by a string
 * key: selection, lookups of its view and fragment, titles and badges. setTabState instead takes
 * an integer id. It also reports layout readiness, bounds and the container view, and handles
 * alpha, refresh times and scrolling to the top.
 */
package com.ss.android.ugc.aweme.friendstab.interfaces;

import app.ui.Ability2;
import app.ui.FragmentFeature;
import app.ui.TabCallback;
import app.ui.TabItemView;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface IFriendsTabLayoutAbility extends Ability2 {
    FragmentFeature getTabState();
    void setTabState(int tabId, boolean selected);
    void setTabListener(TabCallback tabCallback);
    void setRefreshTime(long refreshTime, boolean forceRefresh);
    void onTimestampChanged(long timestamp, String source);
    boolean isTabLayoutReady();
    void setSelectedTab(String tabKey);
    boolean hasTab(String tabKey);
    void setTabAlpha(float alpha);
    View getTabContainer();
    String getCurrentTabId();
    Rect getTabBounds();
    void setTabTitle(String tabTitle);
    void setTabBadge(int badgeCount, String tabKey);
    void selectTab(String tabKey);
    String getSelectedTabId();
    TabItemView getTabView(String tabKey);
    Fragment getTabFragment(String tabKey);
    void setTabSelected(String tabKey);
    void scrollToTop();
}
