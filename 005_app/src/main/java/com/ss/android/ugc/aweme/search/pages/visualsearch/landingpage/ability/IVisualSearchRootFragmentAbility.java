/*
 * Declares the root-fragment capability that child components look up to reach page-wide state and
 * actions. This covers the detail-shared, background and header-container view models, plus sheet
 * and header visibility, loading state, tabs, offsets and navigation. CircleSearchGuideViewAssem
 * locates it through AbilityLocator to obtain the detail-shared and background view models when it
 * does not build them itself.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability;

import app.ui.Ability2;
import app.ui.BoundBoxItem;
import app.ui.CropRect;
import app.ui.SearchEntrySource;
import app.ui.ThemedContext;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchBackgroundVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchHeaderContainerVM;

import java.util.List;

public interface IVisualSearchRootFragmentAbility extends Ability2 {
    void clearSearchInput();

    void dismissSheet();

    void finishPage();

    /**
     * The guide assem treats a null result as absent and then skips its event binding.
     */
    VisualSearchBackgroundVM getBackgroundVM();

    /**
     * The guide assem caches a non-null result, and after a null result it repeats the lookup on
     * its next call.
     */
    VisualSearchDetailSharedVM getDetailSharedVM();

    VisualSearchHeaderContainerVM getHeaderContainerVM();

    ThemedContext getRootState();

    void hideHeader();

    void hideLoading();

    void hideSearchBar();

    boolean isResultReady();

    boolean isSheetExpanded();

    void navigateToSearch(String str, SearchEntrySource source, String str2);

    void refreshPage();

    void resetSearchState();

    void setLoadingState(boolean isLoading);

    void setPageOffset(int offsetY);

    void setResultOffset(int offsetY);

    void setSelectedTab(int currentItem);

    void setStatusBarMode(int mode);

    void setTabsEnabled(boolean isEnabled);

    void showHeader();

    void showLoading();

    void showResultPayload(CropRect cropRect, String searchResultId);

    void showSearchBar();

    void updateTabs(List<BoundBoxItem> boundBoxes);
}
