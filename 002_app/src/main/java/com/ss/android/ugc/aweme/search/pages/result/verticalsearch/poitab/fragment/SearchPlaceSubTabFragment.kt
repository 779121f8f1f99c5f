/*
 * Drives one place sub-tab of search results: it feeds request parameters into a
 * DynamicSearchPlaceViewModel and sends a "search_place_request" analytics event for each load it
 * tracks. onCreate fills missing arguments from the parent SearchPlaceContainerFragment.
 * onTabSelected picks the request type ("first_req" or "switch_tab") and records a start time, and
 * requestData adds tab and place parameters. The placeVM subscription made in onViewCreated then
 * calls reportSearchPlaceRequest, which uses up that type and time. The flags loaded,
 * firstRequestStarted, isSwitchingTab and skipNextTabSelect are read and cleared across these
 * paths, so their order of use matters.
 */
package com.ss.android.ugc.aweme.search.pages.result.verticalsearch.poitab.fragment

import X.ApiCallCert
import X.ApiCallInfo
import X.ApiHookInvoker
import X.AssemVMLazyHelper
import X.DefaultVMArguments
import X.EventParamsBuilder
import X.FragmentEventBus
import X.FragmentVisibilityConfig
import X.FragmentVisibilityTracker
import X.JsonMapUtils
import X.MobUtil
import X.ParamsProvider
import X.PlaceDebugPanelConfig
import X.PlaceResultProperty
import X.PlaceSearchParamsBuilder
import X.PlaceTabConfig
import X.PlaceTabSyncExperiment
import X.PlaceVMDefaultState
import X.ResearchOptionHolder
import X.SearchArguments
import X.SearchIdProvider
import X.SearchSourceExperiment
import X.SearchViewModelProviders
import X.ShowPlaceEvent
import X.StateChangeHandler
import X.StateObserver
import X.SubTabLazyConfig
import X.SubTabSwitchSetting
import android.os.Bundle
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.google.gson.n_2
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.search.debug.ISearchDebugService
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam
import com.ss.android.ugc.aweme.search.pages.result.placesearch.core.model.DynamicSearchPlaceViewModel
import com.ss.android.ugc.aweme.search.pages.result.placesearch.core.model.SearchPlaceResponse
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.fragment.BaseSearchDynamicTabFragment
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.viewmodel.AbstractSearchDynamicTabViewModel
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.poitab.model.SearchPlaceSubTabItem
import online.lihon.tiktok.R

/**
 * Every lookup of the parent uses a safe cast to SearchPlaceContainerFragment, so under any other
 * parent the container-driven checks and defaults are skipped rather than failing.
 */
class SearchPlaceSubTabFragment : BaseSearchDynamicTabFragment<n_2>() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmJDFiPyohPCwvHELIOSKCMgLSQ+Kid9OColPS4xZiM+KCg+LSs4Zxw2KTcvIR8/KSYpGjoxHCQuDz0yLygpJzs="
    }

    /**
     * Filled on the first call of getInitialSubTabItemSafely when fallbackMode is not negative; a
     * null result is not kept, so the arguments are read again on each call until an item is
     * found.
     */
    @JvmField
    var cachedSubTabItem: SearchPlaceSubTabItem? = null

    /**
     * While false, onTabSelected treats selections as candidates for the first load, and
     * setUserVisibleHint posts ShowPlaceEvent(true) when the fragment turns visible with a view.
     */
    @JvmField
    var loaded = false

    /**
     * Set once a selection passes the first-load checks; later selections before loaded return
     * early, so only one first request is tracked.
     */
    @JvmField
    var firstRequestStarted = false

    /**
     * Cleared when the fragment is hidden, or when requestData uses it to add the current-tab
     * extra parameter.
     */
    @JvmField
    var isSwitchingTab = false

    /**
     * One-shot: the next onTabSelected clears it and returns without requesting.
     */
    @JvmField
    var skipNextTabSelect = false

    /**
     * Set by onTabSelected and read then cleared by reportSearchPlaceRequest; a response that
     * arrives while this is null sends no event.
     */
    @JvmField
    var pendingRequestType: String? = null

    /**
     * Milliseconds at tab selection; 0 means no start is known, and the reported duration is then
     * 0.
     */
    @JvmField
    var requestStartTime: Long = 0

    /**
     * Read once at construction; a negative value makes getInitialSubTabItemSafely use
     * lazySubTabItem, any other value the cachedSubTabItem path.
     */
    @JvmField
    val fallbackMode: Int = SubTabLazyConfig.mode

    /**
     * Created lazily through AssemVMLazy, keyed by the class name and starting from
     * PlaceVMDefaultState; getDynamicTabViewModel hands the same instance to the base class.
     */
    val placeVM: DynamicSearchPlaceViewModel by run {
        val viewModelClass = DynamicSearchPlaceViewModel::class
        AssemVMLazy(
            AssemVMLazyHelper.ownerProvider(this, viewModelClass),
            { viewModelClass.java.name },
            DefaultVMArguments(),
            AssemVMLazyHelper.hostProvider(this),
            AssemVMLazyHelper.storeProvider(this),
            { this },
            PlaceVMDefaultState
        )
    }

    // Only used when the sub tab item is resolved lazily (fallbackMode < 0)
    @JvmField
    val lazySubTabItem: Lazy<SearchPlaceSubTabItem?>? = if (fallbackMode < 0) {
        // The Parcelable is read on the first access to value and that result, null included, is
        // kept for every later access.
        lazy { arguments?.getParcelable<SearchPlaceSubTabItem>("power_viewpager_default_key") }
    } else {
        null
    }

    override fun getDynamicTabViewModel(): AbstractSearchDynamicTabViewModel<n_2> = placeVM

    /**
     * Starts from the ParamsProvider request params converted to a string map. Example: {a=1} with
     * entry source "x" becomes {a=1, search_result_page_source=x}; with no provider map the result
     * is only that one entry, and an empty source leaves the map as it was.
     */
    override fun getExtraParams(): Map<String, String>? {
        var map: Map<String, String>? = ParamsProvider.get(this, activity)?.requestParams?.let { JsonMapUtils.toStringMap(it) }
        if (!SearchSourceExperiment.isEnabled()) {
            return map
        }
        val entrySearchSource = searchResultParam?.getEntrySearchSource(true)
        if (!entrySearchSource.isNullOrEmpty()) {
            // Map addition builds a new map, so the map converted from the provider is left
            // unchanged.
            map = (map ?: emptyMap()) + mapOf("search_result_page_source" to entrySearchSource)
        }
        return map
    }

    override fun getPlaceSearchId(): String? = ParamsProvider.get(this, activity)?.placeSearchId

    /**
     * The location status falls back to -1 when the cache returns null, and sub_tab_type falls
     * back to "all" through getSubTabKey.
     */
    fun getTabParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val locationStatus: Int? = SearchLocationCacheData.getCurrentLocationStatus(SearchLocationCacheData)
        map["current_location_status"] = locationStatus ?: -1
        map["sub_tab_type"] = getSubTabKey()
        return map
    }

    fun getSearchDebugService(): ISearchDebugService = pluggableSpi(ISearchDebugService::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        PlaceDebugPanelConfig.isEnabled()
    }

    fun getSubTabKey(): String = getInitialSubTabItemSafely()?.tabKey ?: "all"

    /**
     * The two rewrites can stack. First, a pending tab switch adds
     * local_service_places_current_tab and clears the flag, so only that one request carries it.
     * Second, with PlaceTabSyncExperiment on, the enter method is copied into both the fragment
     * and placeVM, and the parameter is copied again with the PlaceSearchParamsBuilder output.
     */
    override fun requestData(searchRequestParam: SearchRequestParam?) {
        var modifiedParam = searchRequestParam
        if (isSwitchingTab && searchRequestParam != null) {
            isSwitchingTab = false
            modifiedParam = SearchRequestParam.copyWith(
                searchRequestParam, null, null, null,
                searchRequestParam.extraParams + ("local_service_places_current_tab" to getSubTabKey()), -1, 4095
            )
        }
        if (PlaceTabSyncExperiment.isEnabled()) {
            val enterMethod = ParamsProvider.get(this, activity)?.enterMethod
            if (!enterMethod.isNullOrEmpty()) {
                setEnterMethod(enterMethod)
                placeVM.enterMethod = enterMethod
            }
            // A null parameter is passed on as null, without the place parameters.
            super.requestData(
                if (modifiedParam != null) SearchRequestParam.copyWith(
                    modifiedParam, PlaceSearchParamsBuilder.build(searchResultParam, requestSource, requestScene),
                    null, null, null, -5, 8191
                ) else null
            )
            return
        }
        super.requestData(modifiedParam)
    }

    /**
     * The fragment starts hidden; onViewCreated or the container sets the real visibility later.
     */
    override fun onCreate(bundle: Bundle?) {
        userVisibleHint = false
        val fragment = parentFragment as? SearchPlaceContainerFragment
        val args = arguments
        if (args != null) {
            // Defaults are written only for keys that are absent, so supplied arguments win; both
            // are filled before super.onCreate is called.
            if (!args.containsKey("search_tab_config")) {
                // Uses the container's config, or a default PlaceTabConfig, and copies it with the
                // sub-tab item's page schema when there is one and an empty string in the fourth
                // slot.
                val placeTabConfig = fragment?.tabConfig ?: PlaceTabConfig()
                val pageSchema = getInitialSubTabItemSafely()?.pageSchema ?: placeTabConfig.pageSchema
                SearchArguments.setLynxEventDelegates(
                    args, "search_tab_config",
                    placeTabConfig.copy(
                        placeTabConfig.searchType, placeTabConfig.curTabIndex, pageSchema, "",
                        placeTabConfig.enableSearchFilter, placeTabConfig.isNativeFirstRequest,
                        placeTabConfig.shouldShowCenterLoadingView, placeTabConfig.needLocationParams,
                        placeTabConfig.loadMoreCount, placeTabConfig.searchTabPlayConfig, placeTabConfig.searchChannel,
                        placeTabConfig.apiConfig, placeTabConfig.lynxEventDelegates
                    )
                )
            }
            if (!args.containsKey("search_key")) {
                SearchArguments.setLynxEventDelegates(args, "search_key", fragment?.searchParam)
            }
        }
        // Falls back to index 0 when there is no container.
        setCurrentTabIndex(fragment?.currentTabIndex ?: 0)
        super.onCreate(bundle)
    }

    /**
     * The container's hasReportedPerfEvent is read and then set to true, so the first call per
     * container gives forbid_perf_event=false and every later call gives true; with no container
     * it is always false. The result is a new HashMap, and the input is not changed.
     */
    fun appendPerfFlag(map: Map<String, Any>): Map<String, Any> {
        val fragment = parentFragment as? SearchPlaceContainerFragment
        val forbidPerfEvent: Boolean
        if (fragment != null) {
            forbidPerfEvent = fragment.hasReportedPerfEvent
            fragment.hasReportedPerfEvent = true
        } else {
            forbidPerfEvent = false
        }
        val result = HashMap<String, Any>(map)
        result["forbid_perf_event"] = forbidPerfEvent
        return result
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        // Instrumented call: the hook may swallow the call or replace its argument
        val hookResult = ApiHookInvoker().beforeCall(
            10502,
            "com/ss/android/ugc/aweme/search/pages/result/verticalsearch/poitab/fragment/SearchPlaceSubTabFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(visible),
            "void",
            ApiCallInfo(
                false, "(Z)V",
                ApiCallCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzhDDRLpI72YnZMf+rOW7Ie4CdaIjDxBi4MOWtMfcYWHKtq2qtfVcw6wXagbBlakd3TbTRcY/H4E2IBRZ2VocXUFKPnC5Cb2j+mefvzvSUEIG/OGR3OWfxIHb5IihY=",
                    null
                )
            )
        )
        // An intercepted call stops here, so neither the flag handling nor super runs.
        if (hookResult.intercepted) {
            return
        }
        // A non-null first argument from the hook replaces the requested visibility and is cast to
        // Boolean.
        val hookArgs = hookResult.args
        if (hookArgs != null) {
            val arg = hookArgs[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }
        // Hiding drops any pending tab switch so a later request is not tagged as a switch.
        if (!visible) {
            isSwitchingTab = false
        } else if (!loaded && view != null) {
            FragmentEventBus.of(this).post(ShowPlaceEvent(true))
        }
        // With the sync experiment on, only visible=true reaches super, and pendingRefresh
        // triggers one ShowPlaceEvent before it is reset.
        if (PlaceTabSyncExperiment.isEnabled()) {
            if (visible) {
                val paramsVM = ParamsProvider.get(this, activity)
                if (paramsVM != null) {
                    if (paramsVM.pendingRefresh) {
                        FragmentEventBus.of(this).post(ShowPlaceEvent(true))
                        paramsVM.pendingRefresh = false
                    }
                    val enterMethod = paramsVM.enterMethod
                    if (!enterMethod.isNullOrEmpty()) {
                        setEnterMethod(enterMethod)
                        placeVM.enterMethod = enterMethod
                    }
                }
                super.setUserVisibleHint(visible)
            }
        } else {
            super.setUserVisibleHint(visible)
        }
        // The visible fragment is tracked only when tracking is both not disabled and turned on.
        if (!FragmentVisibilityConfig.isDisabled() && FragmentVisibilityConfig.trackVisibleFragments && visible) {
            FragmentVisibilityTracker.onFragmentVisible(SearchPlaceSubTabFragment::class.java)
        }
    }

    /**
     * Cases before super is called: when not loaded and not switching, a container must exist
     * whose sub-tabs are not yet ready and whose pager shows this fragment; it then marks the tabs
     * ready so siblings stop, and the type is "first_req". When not loaded but switching, the type
     * stays "switch_tab". When loaded and not switching, with lazyMode other than 1, the call is
     * skipped if both tab indexes are known and differ, such as 2 against 0.
     */
    override fun onTabSelected(i: Int, researchOptionHolder: ResearchOptionHolder?) {
        if (skipNextTabSelect) {
            skipNextTabSelect = false
            return
        }
        var requestType = "switch_tab"
        if (!loaded) {
            if (firstRequestStarted) return
            if (!isSwitchingTab) {
                val container = parentFragment as? SearchPlaceContainerFragment
                if (container != null) {
                    if (container.isSubTabsReady) return
                    val viewPager = container.viewPager
                    if (viewPager == null || container.getSubTabFragment(viewPager.currentItem) !== this) return
                    container.isSubTabsReady = true
                }
                requestType = "first_req"
            }
            firstRequestStarted = true
        } else if (!isSwitchingTab && SubTabSwitchSetting.lazyMode.value != 1) {
            val container = parentFragment as? SearchPlaceContainerFragment
            val providerTabIndex: Int? = SearchIdProvider.get()?.getCurrentTabIndex()
            val containerTabIndex: Int? = container?.currentTabIndex
            if (providerTabIndex != null && containerTabIndex != null && providerTabIndex != containerTabIndex) return
        }
        pendingRequestType = requestType
        requestStartTime = System.currentTimeMillis()
        super.onTabSelected(i, researchOptionHolder)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val container = parentFragment as? SearchPlaceContainerFragment
        if (container != null) {
            val viewPager = container.viewPager
            if (viewPager != null) {
                // Visible only when this is the pager's current page and the container itself is
                // visible.
                userVisibleHint = container.getSubTabFragment(viewPager.currentItem) === this && container.userVisibleHint
            }
        }
        // The two results pair with pendingRequestType: an error reports with a null response, and
        // success passes the response.
        placeVM.asyncSubscribe(
            PlaceResultProperty,
            onError = { reportSearchPlaceRequest(null, true) },
            onSuccess = { response -> reportSearchPlaceRequest(response, false) }
        )
        // Debug-panel observers are bound to this fragment's lifecycle.
        if (PlaceDebugPanelConfig.isEnabled()) {
            view.findViewById<View>(R.id.gqa)
            val stateModel = SearchViewModelProviders.of(this, requireActivity()).get(SearchStateViewModel::class.java)
            val searchState = stateModel?.searchState
            if (searchState != null) {
                val observer = StateObserver()
                observer.handler = StateChangeHandler(this)
                searchState.observe(this, observer)
            }
            val startModel = SearchViewModelProviders.of(this, requireActivity()).get(SearchStartViewModel::class.java)
            startModel?.getStartEvent()?.observe(this) { }
        }
    }

    /**
     * Both tracking fields are cleared before the event, so each selection gives at most one
     * event. Example: "first_req" with 3 tabs and a server currentTab "x" reports target_tab "x",
     * or the sub-tab key if currentTab is empty. A successful response with fewer than 2 tabs
     * reports "". An error or a null response reports the sub-tab key.
     */
    fun reportSearchPlaceRequest(searchPlaceResponse: SearchPlaceResponse?, z: Boolean) {
        var targetTab = ""
        val requestType = pendingRequestType ?: return
        val startTime = requestStartTime
        pendingRequestType = null
        var duration = 0L
        requestStartTime = 0L
        if (startTime > 0L) {
            duration = System.currentTimeMillis() - startTime
        }
        // Any exception while reading the impression id gives an empty search_id.
        val searchId = runCatching { searchPlaceResponse?.logPb?.imprId ?: "" }.getOrDefault("")
        val size = searchPlaceResponse?.poiInfo?.localServiceInfo?.allTabsList?.size ?: 0
        if (!z && searchPlaceResponse != null) {
            if (size >= 2) {
                targetTab = if (requestType == "first_req") {
                    searchPlaceResponse.poiInfo?.localServiceInfo?.currentTab?.takeIf { it.isNotEmpty() }
                        ?: getSubTabKey()
                } else {
                    getSubTabKey()
                }
            }
        } else {
            targetTab = getSubTabKey()
        }
        val eventParams = EventParamsBuilder()
        eventParams.appendAttribute("search_id", searchId)
        eventParams.appendAttribute("type", requestType)
        eventParams.appendAttribute("target_tab", targetTab)
        eventParams.appendLong(duration, "duration")
        MobUtil.onEventV3("search_place_request", eventParams.params)
    }

    /**
     * The !! matches construction: lazySubTabItem is non-null exactly when fallbackMode is
     * negative, and both are fixed when the fragment is created.
     */
    fun getInitialSubTabItemSafely(): SearchPlaceSubTabItem? {
        if (fallbackMode < 0) {
            return lazySubTabItem!!.value
        }
        var item = cachedSubTabItem
        if (item == null) {
            item = arguments?.getParcelable<SearchPlaceSubTabItem>("power_viewpager_default_key")
            cachedSubTabItem = item
        }
        return item
    }
}
