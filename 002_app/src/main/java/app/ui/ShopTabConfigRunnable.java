/*
 * Configures the shop tab of a search container fragment when run, inside a trace section. It
 * copies the current search config and enter method into the fragment's ShopTabManager. If the
 * shop tab is current, it is marked selected and shown. The manager is then bound to the tab,
 * which is decorated by type: a red dot, a red dot with text, or an ALIENATION title. A show is
 * reported unless the tab is current and not ALIENATION. Finally, when the type calls for it, a
 * fresh page-change listener replaces any earlier one on the view pager.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.ecom.data.ShopTabInfo;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment;

public final class ShopTabConfigRunnable implements Runnable {
    public final SearchContainerFragment fragment;
    public final ShopTabInfo info;

    public ShopTabConfigRunnable(SearchContainerFragment searchContainerFragment, ShopTabInfo shopTabInfo, ChartTab chartTab) {
        this.fragment = searchContainerFragment;
        this.info = shopTabInfo;
    }

    public final void applyShopTabConfig() {
        // The store value is cast to SearchInfo2 and dereferenced, so it must be non-null when
        // this runs.
        this.fragment.shopTabManager.searchConfig = ((SearchInfo2) AppContext2.get().getSearchInfoStore().getValue()).searchConfig;
        SearchResultParam searchResultParam = this.fragment.searchResultParam;
        if (searchResultParam != null) {
            // The enter method is only copied when the fragment has a search result param;
            // otherwise the manager keeps its earlier value.
            this.fragment.shopTabManager.enterMethod = searchResultParam.getEnterMethod();
        }
        SearchContainerFragment searchContainerFragment = this.fragment;
        ShopTabManager shopTabManager = searchContainerFragment.shopTabManager;
        ShopTabInfo shopTabInfo = this.info;
        ChartTabLayout tabLayout = searchContainerFragment.tabLayout;
        int i = searchContainerFragment.currentTabIndex;
        int shopTabIndex = SearchTypeHelper.getShopTabIndex();
        // Being on the shop tab already counts as selected and shown, which suppresses both dot
        // indicators below.
        if (i == shopTabIndex) {
            shopTabManager.shopTabSelected = true;
            shopTabManager.shopTabShown = true;
        }
        shopTabManager.shopTabInfo = shopTabInfo;
        int shopTabIndex2 = SearchTypeHelper.getShopTabIndex();
        int shopTabType = shopTabInfo.shopTabType;
        // The manager is bound to whatever tab sits at the shop index before any indicator is
        // drawn.
        shopTabManager.bindTab(tabLayout.getTabAt(shopTabIndex2));
        ShopTabType redDot = ShopTabType.RED_DOT;
        if (shopTabType == redDot.getType()) {
            if (!shopTabManager.shopTabSelected) {
                // Plain red dot, drawn only while the tab is not selected, passing dp(1), dp(4)
                // and 12 to showIndicator.
                ChartTabLayout.showIndicator(tabLayout, shopTabIndex2, new Offset(null), DimenUtils2.dp(1), DimenUtils2.dp(4), 12);
            }
        } else if (shopTabType == ShopTabType.TEXT_RED_DOT.getType()) {
            if (!shopTabManager.shopTabSelected) {
                String str = shopTabInfo.text;
                // The text variant needs non-empty text; an empty or null label draws no indicator
                // at all.
                if (StringUtils4.isNotEmpty(str)) {
                    ChartTabLayout.showIndicator(tabLayout, shopTabIndex2, new TextIndicator(str), DimenUtils2.dp(-12), 0.0F, 44);
                }
            }
        } else if (shopTabType == ShopTabType.ALIENATION.getType()) {
            // For ALIENATION no indicator is drawn; a selected tab is marked shown and the tab
            // text is replaced by the manager's title when both exist.
            if (shopTabManager.shopTabSelected) {
                shopTabManager.shopTabShown = true;
            }
            ChartTab shopTab = tabLayout.getTabAt(SearchTypeHelper.getShopTabIndex());
            if (shopTab != null) {
                CharSequence title = shopTabManager.getTabTitle();
                if (title != null) {
                    shopTab.setText(title);
                }
            }
        }
        // Reports a show when another tab is current, or for ALIENATION in any case; for example,
        // a RED_DOT tab that is current skips the report.
        if (this.fragment.currentTabIndex != SearchTypeHelper.getShopTabIndex() || this.info.shopTabType == ShopTabType.ALIENATION.getType()) {
            SearchContainerFragment searchContainerFragment2 = this.fragment;
            searchContainerFragment2.shopTabManager.reportShow(searchContainerFragment2.searchResultParam);
        }
        ShopTabManager shopTabManager2 = this.fragment.shopTabManager;
        ShopTabInfo shopTabInfo2 = shopTabManager2.shopTabInfo;
        if (shopTabInfo2 != null) {
            // The type is read here as a nullable Integer; a null type skips listener setup.
            Integer num = shopTabInfo2.shopTabType;
            if (num != null) {
                int intValue = num;
                // This works out as follows. Red dot and text dot types listen only while the tab
                // is not selected, ALIENATION always listens, and any other type never does. For
                // example, TEXT_RED_DOT with shopTabSelected true gives false.
                Boolean listenForPageChange = !(intValue != redDot.getType() && intValue != ShopTabType.TEXT_RED_DOT.getType()
                        ? intValue != ShopTabType.ALIENATION.getType() : shopTabManager2.shopTabSelected);
                if (listenForPageChange != null && listenForPageChange) {
                    // Replace any previously registered shop tab page listener
                    SearchContainerFragment searchContainerFragment3 = this.fragment;
                    ShopTabPageListener shopTabPageListener = searchContainerFragment3.shopTabPageListener;
                    if (shopTabPageListener != null) {
                        searchContainerFragment3.viewPager.removeOnPageChangeListener(shopTabPageListener);
                    }
                    SearchContainerFragment searchContainerFragment4 = this.fragment;
                    ShopTabPageListener shopTabPageListener2 = new ShopTabPageListener(searchContainerFragment4);
                    searchContainerFragment4.viewPager.addOnPageChangeListener(shopTabPageListener2);
                    // Storing the listener lets a later run of this code remove it instead of
                    // adding a second one to the pager.
                    searchContainerFragment4.shopTabPageListener = shopTabPageListener2;
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceUtils.beginSection("SearchContainerFragment@41cd.initShopTabConfig$1");
        try {
            applyShopTabConfig();
        } catch (Throwable th) {
            // A throwable that ExceptionFilter reports as handled is swallowed and the section is
            // still ended. Any other throwable propagates before endSection is reached.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceUtils.endSection("SearchContainerFragment@41cd.initShopTabConfig$1");
    }
}
