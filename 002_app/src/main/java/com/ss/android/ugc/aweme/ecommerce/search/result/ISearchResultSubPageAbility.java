/*
 * Contract for the search result sub-page, extending IPageSearchSubPageAbility with tab handling
 * by index or TabType. It covers selecting, switching, enabling, naming and counting tabs, plus
 * layout control over content height, top margin, maximum width and tab visibility. It also
 * exposes the root, header, content and tab views.
 */
package com.ss.android.ugc.aweme.ecommerce.search.result;

import app.ui.Ability2;
import app.ui.ContainerState;
import app.ui.TabType;

import android.view.View;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.ecommerce.search.page.state.IPageSearchSubPageAbility;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public interface ISearchResultSubPageAbility extends Ability2, IPageSearchSubPageAbility {
    View getTabLayout();

    void setContentHeight(int i);

    void selectTab(int i);

    View getContentView();

    /**
     * Returns a boxed Integer, as does getLastTabIndex, unlike the int returned by getTabCount and
     * getDefaultTabIndex.
     */
    Integer getCurrentTabIndex();

    int getTabCount();

    ContainerState getContainerState();

    void refreshTabs();

    int getDefaultTabIndex();

    TabType getDefaultTab();

    SearchResultParam getSearchResultParam();

    void switchTab(TabType tabType);

    View getHeaderView();

    View getRootView();

    boolean isTabVisible();

    void setTopMargin(int i);

    TabType getCurrentTab();

    /**
     * Uses the same NextLiveData of Integer type that EcSearchContainerVM keeps in
     * tabIndexLiveData.
     */
    NextLiveData<Integer> getTabIndexLiveData();

    String getTabNameByIndex(int i);

    boolean hasTabs();

    void setTabVisibility(int i);

    TabType getPreviousTab();

    void setMaxWidth(int i);

    void setCurrentTab(TabType tabType);

    void setTabEnabled(boolean z);

    Integer getLastTabIndex();

    boolean containsTab(TabType tabType);
}
