/*
 * Runnable that moves the search tab pager to a given index and pushes that choice through the
 * controller's refresh, selection and state callbacks, logging before and after. run wraps
 * applyTabs in a named trace section with the same guarded catch as the other tasks.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.SearchResultParam
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS73S0301000_35_I1

class ApplySimpleTabsTask(
    val tabPager: TabViewPager,
    val index: Int,
    val controller: SearchTabController,
    val searchParam: SearchResultParam?,
    val ecomTargetTab: TabType2,
    val tabsSource: ListState2<ListItem2>,
    val tabListener: EcSimpleTabInitialTabResult
) : Runnable {

    /**
     * Steps run in a fixed order: log tabs, move pager, refresh, publish index to the view model,
     * record target tab, select, then the empty, error and loaded callbacks, then a final log.
     */
    fun applyTabs() {
        EcSimpleTabLogger.log(AwS538S0100000_35_I1(tabsSource, 1165))
        tabPager.setCurrentItem(index, false)
        controller.onRefresh()
        controller.searchVm.avatarView.value = index
        // A null searchParam only skips recording the target tab; every other step still runs.
        searchParam?.ecomTargetTab = ecomTargetTab
        controller.onTabSelected(index)
        controller.onEmpty()
        controller.onError()
        controller.onLoaded()
        // The closing log receives the target tab, the index, the listener and the controller.
        EcSimpleTabLogger.log(AwS73S0301000_35_I1(ecomTargetTab, index, tabListener, controller, 3))
    }


    override fun run() {
        // Traced run; failures the guard accepts are swallowed, all others are rethrown.
        Tracer.beginSection("EcSimpleTabBffController@b006.applySimpleTabBffTabs\$8")
        try {
            applyTabs()
        } catch (e: Throwable) {
            if (!CrashGuard.shouldCatch(e)) {
                throw e
            }
        }
        Tracer.endSection("EcSimpleTabBffController@b006.applySimpleTabBffTabs\$8")
    }

}
