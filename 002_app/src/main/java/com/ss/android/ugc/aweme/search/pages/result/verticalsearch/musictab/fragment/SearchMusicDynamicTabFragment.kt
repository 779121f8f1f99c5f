/*
 * Runs the music tab of vertical search results on the shared dynamic-tab base, backed by a
 * privately held DynamicSearchMusicVM typed on n_2. The base class reaches that view model only
 * through getDynamicTabViewModel. The fragment reports its enter-from value from the search model
 * found for this fragment and activity. After the view is created, it subscribes to music load
 * state, with no auto-play wiring.
 */
package com.ss.android.ugc.aweme.search.pages.result.verticalsearch.musictab.fragment

import app.ui.AssemViewModelFactory
import app.ui.DefaultMusicLazyStore
import app.ui.EmptyCallback
import app.ui.MusicErrorHandler
import app.ui.MusicLoadState3
import app.ui.MusicLoadSubscriber
import app.ui.MusicViewModelFactory
import app.ui.MusicViewModelProvider
import app.ui.SearchModelUtils

import android.os.Bundle
import android.view.View

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.google.gson.n_2
import com.ss.android.ugc.aweme.search.pages.result.common.searchmusic.core.viewmodel.DynamicSearchMusicVM
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.fragment.BaseSearchDynamicTabFragment
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.viewmodel.AbstractSearchDynamicTabViewModel

/**
 * @Desc 音乐 Tab 页面
 */
class SearchMusicDynamicTabFragment :
    BaseSearchDynamicTabFragment<n_2>() {

    /**
     * Lazily created through AssemVMLazy with this fragment as owner and store source. Kept
     * private, so callers outside reach it only via getDynamicTabViewModel.
     */
    private val musicVM: DynamicSearchMusicVM by AssemVMLazy(
        AssemViewModelFactory.viewModelClass(this, DynamicSearchMusicVM::class),
        MusicViewModelFactory(DynamicSearchMusicVM::class),
        EmptyCallback(),
        AssemViewModelFactory.ownerProducer(this),
        AssemViewModelFactory.storeProducer(this),
        MusicViewModelProvider(this),
        DefaultMusicLazyStore
    )

    /**
     * Falls back to an empty string when no model is found or the model has no searchCommonModel.
     */
    override fun getEnterFrom(): String {
        return SearchModelUtils.findModel(this, activity)?.searchCommonModel?.enterFrom ?: ""
    }

    override fun getDynamicTabViewModel(): AbstractSearchDynamicTabViewModel<n_2> =
        musicVM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated so the base view is ready before load-state
        // callbacks reach the subscriber or the error handler.
        musicVM.asyncSubscribe(
            prop1 = MusicLoadState3,
            subscriber = MusicLoadSubscriber(this@SearchMusicDynamicTabFragment),
            onSuccess = MusicErrorHandler(this@SearchMusicDynamicTabFragment)
        )
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmJDFiPyohPCwvKCMgHELIOSLSQ+Kid9JTA/ICwnKSdiLz0yLygpJzt9GyAtOyw7BTA/ICwXMSstJCYwHCQuDz0yLygpJzs="
    }
}
