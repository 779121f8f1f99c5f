/*
 * Gives the home feed host load-more and delete operations that drive DramaPicksVM. tryLoadMore
 * checks canLoadMore and then calls loadMore. deleteItem resolves an id through IAwemeService and
 * ends in viewModel.removeAweme. getPageInfo returns whatever provider DramaPicksAssem installed,
 * or null before one is set.
 */
package com.ss.android.ugc.aweme.series.feed.tab.v2

import app.ui.AssemVMFactories
import app.ui.AssemVMLazies
import app.ui.AssemVMScope
import app.ui.FeatureToggle
import app.ui.FragmentUtils
import app.ui.LoadingState
import app.ui.MlLoadMoreHelper
import app.ui.MusicChartPresenter
import app.ui.PageInfo
import app.ui.PicksExtraLog
import app.ui.Success

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.fragment.HomeFeedComponent

class DramaPicksDataLoader : HomeFeedComponent() {

    val viewModel: DramaPicksVM by AssemVMLazies.create(
        this,
        AssemVMLazies.ownerProducer(this, DramaPicksVM::class),
        AssemVMScope.DEFAULT,
        AssemVMFactories.DEFAULT,
        { DramaPicksVM::class.java.name },
        { it },
        null,
        true,
    )

    /**
     * All three conditions must hold. For example, if hasMore is true but refreshState is
     * LoadingState, the result is false.
     */
    override fun canLoadMore(): Boolean {
        return viewModel.state.hasMore
                && viewModel.state.refreshState !is LoadingState
                && viewModel.state.loadMoreState !is LoadingState
    }

    /**
     * This method does not check the loading states itself and always returns true; callers that
     * need the guard go through tryLoadMore.
     */
    override fun loadMore(): Boolean {
        val pageName = FragmentUtils.getPageName(getPanelContext())
        if (viewModel.state.hasMore) {
            MlLoadMoreHelper.service.onBeforeLoadMore(pageName)
            viewModel.manualListLoadMore(0L)
        } else {
            // When nothing more is available, an empty Success is posted so the panel's load-more
            // success handler runs and clears its loading state.
            viewModel.setState { copy(loadMoreState = Success(emptyList<Aweme>())) }
        }
        if (FeatureToggle.property()) {
            PicksExtraLog.autoRefreshIfNeed()
        }
        return true
    }

    override fun tryLoadMore(): Boolean {
        // The return value of loadMore is ignored; the result is true whenever canLoadMore passed.
        return if (canLoadMore()) {
            loadMore()
            true
        } else false
    }

    /**
     * The result is false for a null id, a missing service or an unknown id. Otherwise it is
     * whatever removeAweme returns.
     */
    override fun deleteItem(aid: String?): Boolean {
        if (aid == null) {
            return false
        }
        val awemeService = pluggableSpi(IAwemeService::class.java)
        var isDeleted = false
        awemeService?.let {
            val aweme = it.getAwemeById(aid)
            if (aweme != null) {
                isDeleted = deleteAweme(aweme)
            }
        }
        return isDeleted
    }

    override fun onComponentReset() {
    }

    override fun deleteAweme(aweme: Aweme): Boolean {
        return viewModel.removeAweme(aweme)
    }

    override fun getPageInfo(): PageInfo? {
        return viewModel.pageInfoProvider?.invoke()
    }

    override fun getPresenter(): MusicChartPresenter<*>? {
        return null
    }
}
