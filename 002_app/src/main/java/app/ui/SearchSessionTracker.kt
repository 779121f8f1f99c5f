/*
 * Holds the mutable state of one search: the selected tab, the latest search parameters and two id
 * lists. One list belongs to the current parameters and the other to the ones before the last
 * change. updateSearchParam rotates the lists on a change and may start a preload. getLastSearchId
 * reads the newest id from the lists, and one shared tracker can be kept in the companion's
 * instance field.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 本类用于跟踪一次搜索过程中的可变参数，如：
 * - tab
 * - 搜索参数等
 */
class SearchSessionTracker(val entranceData: ECSearchEntranceData) : DramaBlockHierarchy {

    companion object {
        @JvmField
        var instance: SearchSessionTracker? = null
    }

    var tabType: TabType? = null

    var searchParam: SearchResultParam? = null

    /**
     * CopyOnWriteArrayList lets these lists be read while another thread adds ids without a
     * ConcurrentModificationException.
     */
    var lastSearchIds: CopyOnWriteArrayList<SearchIdItem> = CopyOnWriteArrayList()
    var currentSearchIds: CopyOnWriteArrayList<SearchIdItem> = CopyOnWriteArrayList()

    init {
        // The generated session id is not kept
        UUID.randomUUID().toString()
    }

    /**
     * Prefers the newest id of the current search and falls back to the previous one. Returns null
     * when both lists are empty or a lookup throws, and the exception is logged.
     */
    fun getLastSearchId(): SearchIdItem? {
        try {
            val current = currentSearchIds
            if (current.isNotEmpty()) {
                return current.lastItem()
            }
            val last = lastSearchIds
            if (last.isNotEmpty()) {
                return last.lastItem()
            }
        } catch (e: Throwable) {
            ErrorLogger.logError(e, "getLastSearchId failed")
        }
        return null
    }

    fun updateSearchParam(param: SearchResultParam, needPreload: Boolean) {
        // Equal parameters, by equals, leave both id lists untouched and start no preload.
        if (searchParam == param) {
            return
        }
        searchParam = param
        // Example: with current [a, b] and last [x], new params make [a, b] the last list and an
        // empty current list. getLastSearchId then returns b until a new id is added.
        lastSearchIds = currentSearchIds
        currentSearchIds = CopyOnWriteArrayList()

        val currentTab = tabType
        // -1 is used when no tab is selected.
        val currentTabBizType = if (currentTab != null) tabBizType(currentTab) else -1
        if (!needPreload) {
            return
        }
        val shopTabBizType = tabBizType(TabType.SHOP)
        val fragment = ActivityUtilsCompat.currentPage()?.host as? Fragment
        val lifecycleOwner: LifecycleOwner? = ActivityUtilsCompat.currentPage()?.getLifecycleOwner()
        // If the current page has no Fragment host or lifecycle owner, the model can end up null
        // and is passed on as null.
        val searchEcommerceModel = SearchCommonHelper.obtain(fragment, lifecycleOwner)
            ?.immutableData
            ?.searchEcommerceModel
        SearchPreloadTracker.preload(
            param,
            true,
            false,
            shopTabBizType,
            currentTabBizType,
            ecommerceArgs = EcommerceArgs(null, searchEcommerceModel)
        )
    }
}
