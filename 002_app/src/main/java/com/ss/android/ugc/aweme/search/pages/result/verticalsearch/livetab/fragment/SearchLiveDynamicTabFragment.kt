/*
 * Runs the live-content tab of vertical search results on top of the shared dynamic-tab base,
 * backed by one SearchLiveViewModel that the base class also reaches through
 * getDynamicTabViewModel. A load-more request arrives as a SearchLiveEvent on the event bus. The
 * fragment builds request params from the current state store's searchParams through
 * ISearchDynamicParamsHandleAbility, then calls loadMore on that view model on an IO coroutine.
 * Once the view exists, it loads the event-handler assem and subscribes to load state. It
 * subscribes to refresh events for auto play only when the tab setting or AutoPlayConfig enables
 * it.
 */
package com.ss.android.ugc.aweme.search.pages.result.verticalsearch.livetab.fragment

import app.ui.AbilityLocator
import app.ui.AppContainer
import app.ui.AppContext2
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.AutoPlayConfig
import app.ui.ConfigHolder4
import app.ui.CoroutineLauncher
import app.ui.Dispatchers
import app.ui.EmptyCallback
import app.ui.FragmentProvider2
import app.ui.DefaultLazyStore
import app.ui.SearchLiveAutoPlayHandler
import app.ui.SearchLiveErrorHandler
import app.ui.SearchLiveEvent
import app.ui.SearchLiveEventHandler
import app.ui.SearchLiveLoadState
import app.ui.SearchLiveOwnerSubscriber
import app.ui.SearchLiveRefreshEvent
import app.ui.SearchLiveSuccessHandler
import app.ui.Subscribe
import app.ui.ViewModelProviderFactory2

import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.videmodel.SearchLiveViewModel
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicParamsHandleAbility
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.fragment.BaseSearchDynamicTabFragment
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.viewmodel.AbstractSearchDynamicTabViewModel

import org.greenrobot.eventbus.ThreadMode

/**
 * @Desc 直播 Tab 页面
 */
class SearchLiveDynamicTabFragment :
    BaseSearchDynamicTabFragment<SearchLiveList>(){

    /**
     * Created lazily on first access through AssemVMLazy, with owner and store producers built
     * from this fragment, so every reference here and in the base class resolves to one instance.
     */
    val searchLiveVM: SearchLiveViewModel by AssemVMLazy(
        AssemViewModelFactory.viewModelClass(this, SearchLiveViewModel::class),
        ViewModelProviderFactory2(SearchLiveViewModel::class),
        EmptyCallback(),
        AssemViewModelFactory.ownerProducer(this),
        AssemViewModelFactory.storeProducer(this),
        FragmentProvider2(this),
        DefaultLazyStore
    )

    /**
     * Hands the base class the same searchLiveVM, so base-driven loads and the load-more path
     * below update one view model.
     */
    override fun getDynamicTabViewModel(): AbstractSearchDynamicTabViewModel<SearchLiveList> = searchLiveVM

    /**
     * Delivered on the main thread, where the state store is read; only the network load is moved
     * off it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchLiveLoadMore(event: SearchLiveEvent) {
        // Yields null when no params ability is found for this fragment's container. isRefresh =
        // false marks the call as a next-page request. The cast assumes the current state is a
        // ConfigHolder4, and any other state type makes it throw.
        fun findParams(): SearchRequestParam? {
            return AbilityLocator.find(
                AppContainer.of(this, null),
                ISearchDynamicParamsHandleAbility::class.java,
                null
            )?.buildParams(
                fragment =  this,
                ctx =  null,
                resumeParams = (AppContext2.from(this).stateStore().currentState() as ConfigHolder4).searchParams,
                isRefresh = false,
                keyword = ""
            )
        }

        // With null params the event is dropped and no load starts. Launching in viewModelScope
        // ties the IO work to the view model's lifetime rather than the fragment view's.
        findParams()?.let { params ->
            CoroutineLauncher.launch(searchLiveVM.viewModelScope, Dispatchers.IO) {
                searchLiveVM.loadMore(params)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the base view setup exists before the event-handler
        // assem attaches.
        AssemLoader.load(this, block = SearchLiveEventHandler(this@SearchLiveDynamicTabFragment))

        searchLiveVM.asyncSubscribe(
            prop1 = SearchLiveLoadState,
            subscriber = SearchLiveOwnerSubscriber(this@SearchLiveDynamicTabFragment),
            onSuccess = SearchLiveErrorHandler(this@SearchLiveDynamicTabFragment)
        )

        // Either flag alone enables the refresh subscription. When both are off, refresh events
        // never reach the auto-play handler.
        if (getSearchTabSetting().searchTabPlayConfig.needAutoPlay || AutoPlayConfig.isEnabled()) {
            searchLiveVM.asyncSubscribe(
                prop1 = SearchLiveRefreshEvent,
                subscriber = SearchLiveAutoPlayHandler(this@SearchLiveDynamicTabFragment),
                onSuccess = SearchLiveSuccessHandler(this@SearchLiveDynamicTabFragment)
            )
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmJDFiPyohPCwvKCHELIOSMgLSQ+Kid9JCw6LDsyKmsqOy40JSAiPWEALSQ+KicfITMpDTY9KSglKhsyKgM+KCg+LSs4"
    }
}
