/*
 * Drives the stem feed list: it sends refresh and load-more requests to StemFeedListViewModel and
 * reflects their outcome on the fragment panel's load-more footer. Other assems reach it through
 * AbilityLocator; the empty view's button and the return guide's button both call refresh.
 * fragmentPanel is set in onViewCreated, so earlier calls to refresh or loadMore still reach the
 * view model but skip the panel. The refreshing and loadMoreEnabled flags are its only local state
 * and are read back through the ability properties.
 */
package com.ss.android.ugc.aweme.stemfeed.ui

import android.view.View
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.DependencyResolver
import app.ui.FragmentDelegate
import app.ui.LoadMoreEvent
import app.ui.RefreshEvent
import app.ui.StemFeedPanelHolder
import app.ui.VideoSource
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.spi.TabSwitchMetricService
import com.ss.android.ugc.aweme.stemfeed.panel.StemFeedFragmentPanel
import com.ss.android.ugc.aweme.stemfeed.vm.StemFeedListViewModel

class StemFeedContentAssem : UIContentAssem(), IStemContentAssemAbility, AbilityProvider {
    val contentVM by assemViewModel<StemFeedListViewModel>()
    private val panelProvider = FragmentDelegate<StemFeedPanelHolder>(checkSupervisorPrepared(),
            DependencyResolver(this, StemFeedPanelHolder::class.java, null))
    private var fragmentPanel: StemFeedFragmentPanel? = null
    private var refreshing = false
    private var loadMoreEnabled: Boolean = false
    override val isListEmpty: Boolean
        get() = withState(contentVM) { it.isEmpty }
    override val isLoadMoreEnabled: Boolean
        get() = loadMoreEnabled
    override val isRefreshing: Boolean
        get() = refreshing

    /**
     * Switches load more on for all later refreshes and loads, then loads at once; always reports
     * true.
     */
    override fun loadMoreAndEnable(): Boolean {
        loadMoreEnabled = true
        loadMore()
        return true
    }

    override fun refresh() {
        refreshing = true
        // canLoadMore is copied from loadMoreEnabled on every refresh and load, so enabling load
        // more reaches the panel only at the next such call.
        fragmentPanel?.canLoadMore = loadMoreEnabled
        // Dismisses any pending return guide before new data arrives; skipped when no such ability
        // is registered in this scope.
        AbilityLocator.find(AbilityLocator.scopeOf(this), IStemToFYPAssemAbility::class.java, null)?.hideGuide()
        contentVM.manualListRefresh()
    }

    override fun loadMore() {
        refreshing = false
        fragmentPanel?.canLoadMore = loadMoreEnabled
        contentVM.manualListLoadMore(0L)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    // Only the ability key with this hash is served by this assem
    override fun provideAbility(token: String): Ability? {
        if (token.hashCode() != 1082365663) {
            return null
        }
        return this
    }

    override fun containsAweme(aweme: Aweme?): Boolean {
        // Matches by awemeId alone; a null aweme is compared as a null id, so it matches any item
        // whose id is null.
        return withState(contentVM) { state ->
            state.items.indexOfFirst { it.aweme.awemeId == aweme?.awemeId } >= 0
        }
    }

    override fun onViewCreated(view: View) {
        fragmentPanel = panelProvider.value.panel
        // On load-more success the footer is rebuilt as full-screen, on failure as inline;
        // onComplete then closes the loading state.
        contentVM.asyncSubscribe(LoadMoreEvent, onSuccess = { _ ->
            fragmentPanel?.loadMorePanel?.buildErrorView()
            fragmentPanel?.loadMorePanel?.isFullScreen = true
        }, onFail = {
            fragmentPanel?.loadMorePanel?.buildErrorView()
            fragmentPanel?.loadMorePanel?.isFullScreen = false
        }, onComplete = {
            fragmentPanel?.loadMorePanel?.completeLoadMore()
        })

        // A successful refresh leaves the footer alone; failure and completion are handled as for
        // load more.
        contentVM.asyncSubscribe(RefreshEvent, onSuccess = { _ ->
        }, onFail = {
            fragmentPanel?.loadMorePanel?.buildErrorView()
            fragmentPanel?.loadMorePanel?.isFullScreen = false
        }, onComplete = {
            fragmentPanel?.loadMorePanel?.completeLoadMore()
        })
        // The first page is requested only after both subscriptions are registered, so the footer
        // reacts to its result.
        refresh()
        TabSwitchMetricService.getImpl()?.onTabSwitch("Stem", VideoSource.VIDEO)
    }

}
