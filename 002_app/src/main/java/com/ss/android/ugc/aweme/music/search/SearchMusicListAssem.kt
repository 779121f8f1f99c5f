/*
 * Shows music search results in a vertical RecyclerView with a MusicFooterCell footer and a retry
 * status view, fed by SearchMusicListViewModel. View models are resolved lazily through
 * AssemVMProvider. getDefaultViewModelProviderFactory supplies one cached factory that builds
 * MusicPlayViewModel and a SearchMusicListViewModel backed by a new SearchDataSource.
 * onViewCreated wires the subscriptions: loading flags drive the loading indicator, and the load
 * request's outcome shows the status view on error and hides it on loading or success. Refresh and
 * scroll entry points act only once isReady is true.
 */
package com.ss.android.ugc.aweme.music.search

import X.AppContextHolder
import X.AssemVMProvider
import X.CachedViewModelFactory
import X.DefaultVMStore
import X.FeatureFlags
import X.ListConfig
import X.ListExtractor
import X.ListRecyclerView
import X.ListScrollCallback
import X.ListScrollHelper
import X.ModelCopier
import X.MusicListView
import X.SearchContent
import X.SearchDataSource
import X.StatusModel
import X.StatusModels
import X.StatusView
import X.SubscribeHelper
import X.SubscribeModes
import X.ToastBuilder
import X.VMFactories
import X.ViewType
import X.ViewUtils
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.assem.list.MusicFooterCell
import com.ss.android.ugc.aweme.music.vm.LegacyCommunicateState
import com.ss.android.ugc.aweme.music.vm.LegacyCommunicateViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.performanceopt.api.PerfMonitorService
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

class SearchMusicListAssem : UIListContentAssem<SearchMusicListViewModel>(), MusicListView,
    SearchContent {

    /**
     * Stays null until getDefaultViewModelProviderFactory first runs; after that the same factory
     * is returned on every call.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    val statusView by lazy { findView<StatusView>(R.id.jeh) }

    val musicPlayModel: MusicPlayViewModel by AssemVMProvider.lazyViewModel(
        this,
        AssemVMProvider.resolveOwner(this, MusicPlayViewModel::class),
        DefaultVMStore,
        VMFactories.DEFAULT,
        { MusicPlayViewModel::class.java.name },
        { it },
        null,
        true,
    )

    val legacyVM: LegacyCommunicateViewModel by AssemVMProvider.lazyViewModel(
        this,
        AssemVMProvider.resolveOwner(this, LegacyCommunicateViewModel::class),
        DefaultVMStore,
        VMFactories.DEFAULT,
        { LegacyCommunicateViewModel::class.java.name },
        { it },
        null,
        true,
    )

    var firstVisible = true

    /**
     * Returned as is by shouldPreload; true unless changed from outside the methods shown here.
     */
    var preloadEnabled = true

    override val vm: SearchMusicListViewModel by AssemVMProvider.lazyViewModel(
        this,
        AssemVMProvider.resolveOwner(this, SearchMusicListViewModel::class),
        DefaultVMStore,
        VMFactories.DEFAULT,
        { SearchMusicListViewModel::class.java.name },
        { it },
        null,
        true,
    )

    override val listAssem: ListRecyclerView by lazy { findView<ListRecyclerView>(R.id.recycler_view) }

    override fun getPageName(): String? {
        return null
    }

    override fun shouldPreload() = preloadEnabled

    override fun createScrollHelper(): ListScrollHelper {
        return ListScrollHelper(listAssem, ListScrollCallback(this))
    }

    /**
     * Called from the load request's error callback. It shows the status view with a model whose
     * retry action calls vm.refresh, so a failed load can be retried from the screen.
     */
    fun initStatusView() {
        ViewUtils.setVisibility(statusView, 0)
        val status = StatusModel()
        StatusModels.setRetryAction(status) { vm.refresh() }
        statusView.setStatus(status)
    }

    /**
     * A fresh ListConfig is built on every read, so changes made to a returned instance are not
     * kept.
     */
    override val listConfig: ListConfig
        get() = ListConfig().apply {
            hasHeader = false
            type = 2
            footerClass = MusicFooterCell::class.java
        }

    /**
     * Double-checked creation: the outer null check skips the lock once the factory exists, and
     * the inner check under synchronized stops two threads from each building one. View model
     * classes not listed in settableItems are left to the parent factory p.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return super.getDefaultViewModelProviderFactory().let { p ->
            viewModelFactory ?: synchronized(this@SearchMusicListAssem) {
                viewModelFactory ?: CachedViewModelFactory(
                    settableItems = arrayOf<Any>(
                        MusicPlayViewModel::class.java, { MusicPlayViewModel() },
                        SearchMusicListViewModel::class.java, { SearchMusicListViewModel(SearchDataSource()) },
                    ), parentFactory = p
                ).also { viewModelFactory = it }
            }
        }
    }

    /**
     * A list that is not ready yet is never reported empty; once ready, both null and zero items
     * count as empty.
     */
    override fun isEmpty(): Boolean {
        val isEmpty = isReady && ListExtractor.getItems(vm.state).isNullOrEmpty()
        return isEmpty
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val perfService = ServiceManager.get().getService(PerfMonitorService::class.java)
        perfService.reportView("origin_music_new_fragment", ViewType.RECYCLER_VIEW, listAssem, null, null)

        // Replaces whatever layout manager the list had with a vertical one before any state
        // subscription can deliver rows.
        listAssem.layoutManager =
            WrapLinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        SubscribeHelper.subscribe(this, vm, ModelCopier::isLoading, SubscribeModes.unique()) {
            if (it) showLoading() else hideLoading()
        }
        SubscribeHelper.subscribe(this, vm, ModelCopier::hasError, SubscribeModes.unique()) {
        }
        // Without unique(), every emission is handled, and any non-empty list hides the loading
        // indicator even if isLoading has not yet turned false.
        SubscribeHelper.subscribe(this, vm, ModelCopier::isListEmpty) {
            if (!it) hideLoading()
        }
        vm.asyncSubscribe(
            ModelCopier::loadRequest,
            onError = { initStatusView() },
            onLoading = { ViewUtils.setVisibility(statusView, 8) },
            onSuccess = { ViewUtils.setVisibility(statusView, 8) },
        )

        // If the flag is off, or checking it throws, only a toast is shown and no refresh starts.
        // Otherwise a refresh runs only when the shared legacy view model reports needsRefresh.
        if (!isFeatureEnabled(AppContextHolder.getContext())) {
            ToastBuilder(view).show(R.string.dta)
        } else {
            if (legacyVM.needsRefresh)
                vm.refresh()
        }

        SubscribeHelper.subscribe(this, legacyVM, LegacyCommunicateState::musicEvent, SubscribeModes.unique()) {
        }
    }

    /**
     * Jumps to position 0 without animation before refreshing, so new results start at the top.
     * Before the assem is ready it does nothing and returns false.
     */
    override fun refreshIfNeeded(): Boolean {
        return if (isReady) {
            if (listAssem.childCount > 0) listAssem.scrollToPosition(0)
            vm.refresh()
            true
        } else false
    }

    /**
     * Skips scrolling when nothing is laid out yet, because there is nothing to scroll back from.
     */
    override fun scrollToTop() {
        if (isReady && listAssem.childCount > 0) {
            listAssem.smoothScrollToPosition(0)
        }
    }

    override fun getScrollableView(): View? {
        return if (isReady) listAssem else null
    }

    companion object {
        @JvmStatic
        fun isFeatureEnabled(context: Context): Boolean {
            return try {
                FeatureFlags.isEnabled()
            } catch (e: Exception) {
                false
            }
        }
    }
}
