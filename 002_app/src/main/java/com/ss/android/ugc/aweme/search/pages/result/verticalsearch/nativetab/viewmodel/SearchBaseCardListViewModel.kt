/*
 * Base list view model for a search tab's card list, built on AssemListViewModel with
 * CardListState and Long load keys. onRefresh and onLoadMore each check connectivity first and
 * write viewListState into the shared state. When offline, a refresh ends in FETCH_MORE and a
 * load-more ends in NO_MORE with a failure. Subclasses supply requestSearchData, which onRefresh
 * calls after resolving SearchFragmentData from the hierarchy. getAwemeService returns the aweme
 * service through either a lazy holder or a cached field, depending on featureFlag.
 */
package com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.viewmodel

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import common.AppContextManager
import common.CardListState
import common.HierarchyDataFactory
import common.HierarchyDataLazy
import common.ListState
import common.LoadResult
import common.Logger
import common.NetworkUtils
import common.ResultFactory
import common.SearchAbilityFinder
import common.SearchDataRequest
import common.SearchFeatureConfig
import common.SearchFragmentData
import kotlinx.coroutines.delay

abstract class SearchBaseCardListViewModel : AssemListViewModel<CardListState, Any, Long>() {
    /**
     * featureFlag is read once at construction and decides whether awemeServiceLazy is created, so
     * the two stay in step for the object's lifetime.
     */
    val featureFlag: Int = SearchFeatureConfig.featureFlag
    val awemeServiceLazy: Lazy<IAwemeService>? = if (featureFlag < 0) {
        lazy { ServiceManager.get().getService(IAwemeService::class.java) }
    } else {
        null
    }
    var awemeService: IAwemeService? = null

    var isInitialized: Boolean = false

    var searchFragmentData: SearchFragmentData? = null

    override fun defaultState(): CardListState = CardListState(0)

    /**
     * Clearing resets isInitialized and replaces emptyItems with an empty list.
     */
    override fun onCleared() {
        super.onCleared()
        isInitialized = false
        emptyItems = emptyList()
    }

    abstract fun requestSearchData(): SearchDataRequest?

    var isRequesting: Boolean = false

    var lastKeyword: String = ""

    var emptyItems: List<Any> = emptyList()

    /**
     * Only viewListState is replaced; the rest of CardListState is copied over.
     */
    override fun newState(state: ListState) {
        setState { copy(viewListState = state) }
    }

    override suspend fun onRefresh(): LoadResult<Any> {
        // When offline, no request is made: the state becomes FETCH_MORE and the result is an
        // empty success.
        if (!NetworkUtils.isConnected(AppContextManager.getAppContext())) {
            setState { copy(viewListState = ListState.FETCH_MORE) }
            return ResultFactory.success(emptyList<Any>())
        }

        // Fragment data is resolved again on every refresh from the hierarchy under
        // "search_fragment_data_key". The cast is nullable, so the value is null when nothing is
        // stored.
        searchFragmentData = HierarchyDataLazy(
            true,
            HierarchyDataFactory(this, SearchFragmentData::class.java, "search_fragment_data_key")
        ).value as SearchFragmentData?

        requestSearchData()
        searchFragmentData?.fragment
            ?.let { SearchAbilityFinder.findInFragment(it) }
            ?.searchResultParamBroker
            ?.get()

        // After the request call, the state is set to NETWORK_FAIL and an error is logged. Null
        // hash codes or keywords appear as the text "null" through toString.
        setState { copy(viewListState = ListState.NETWORK_FAIL) }
        Logger.e("Search list request param null", mapOf(
            "state" to "requestParam is null",
            "isInitDataRequestParamKeyword" to "null",
            "isInitDataStatus" to "null",
            "tabFragmentDataStatus" to searchFragmentData?.hashCode().toString(),
            "fragmentKeyword" to searchFragmentData?.fragment?.searchResultParam?.getKeyword().toString()
        ))
        return ResultFactory.success(emptyList<Any>())
    }

    override suspend fun onLoadMore(loadType: Long): LoadResult<Any> {
        // Load-more hands this model to the companion's retryRefresh.
        return retryRefresh(this)
    }

    companion object {
        /**
         * When online, it reads the param broker if a fragment is present and returns an empty
         * success. When offline, it sets NO_MORE, suspends for 500 ms and returns a failure
         * wrapping a plain Exception.
         */
        suspend fun retryRefresh(searchMiscViewModel: SearchBaseCardListViewModel): LoadResult<Any> {
            if (NetworkUtils.isConnected(AppContextManager.getAppContext())) {
                searchMiscViewModel.searchFragmentData
                    ?.fragment
                    ?.let { SearchAbilityFinder.findInFragment(it) }
                    ?.searchResultParamBroker
                    ?.get()
                return ResultFactory.success(emptyList<Any>())
            }

            searchMiscViewModel.setState { copy(viewListState = ListState.NO_MORE) }
            delay(500L)
            return ResultFactory.failure(Exception())
        }
    }

    /**
     * With a negative flag, the lazy holder exists because both follow featureFlag, and it
     * resolves on first call. Otherwise the service is looked up and cached in awemeService, and a
     * null result is looked up again on the next call.
     */
    fun getAwemeService(): IAwemeService? {
        if (featureFlag < 0) {
            return awemeServiceLazy!!.value
        }
        var service = awemeService
        if (service == null) {
            service = ServiceManager.get().getService(IAwemeService::class.java)
            awemeService = service
        }
        return service
    }
}
