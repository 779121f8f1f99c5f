/*
 * Drives the topic feed's list view model: it refreshes once its view exists, loads more on
 * request and answers guide and item questions for TopicFeedComponent. It exposes itself as
 * ITopicContentAssemAbility by registering with the ability locator when its parent is set. The
 * panel is taken from PageConfigHolder in onViewCreated, so loadMoreMode writes made before that
 * reach no panel. isRefreshing records whether the latest request was a refresh or a load-more.
 */
package com.ss.android.ugc.aweme.topicfeed.ui

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.PageConfigHolder
import app.ui.StateProviderFactory
import app.ui.TopicFeedContentInitLambda
import app.ui.TopicFeedContentMarker
import app.ui.TopicFeedContentRefreshLambda

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.topicfeed.panel.TopicFeedFragmentPanel
import com.ss.android.ugc.aweme.topicfeed.vm.TopicFeedListViewModel

import android.view.View

class TopicFeedContentAssem : UIContentAssem(), ITopicContentAssemAbility, AbilityHost {

    val viewModelLazy: AssemVMLazy = AssemViewModelFactory.create(this, AssemViewModelFactory.viewModelClass<TopicFeedContentAssem, TopicFeedListViewModel>(this, TopicFeedListViewModel::class), AssemConfig, AssemLazyConfig.defaultBuilder, { TopicFeedListViewModel::class.java.name }, TopicFeedContentMarker, null, true)
    private val contentVM get() = viewModelLazy.value as TopicFeedListViewModel

    private val serviceLazy: AssemLazyValue<PageConfigHolder> = AssemLazyValue(checkSupervisorPrepared(), StateProviderFactory(this, PageConfigHolder::class.java, null))

    /**
     * Starts false and only becomes true through isLoadMoreEnabled; once true it stays true in the
     * shown code.
     */
    private var loadMoreEnabled = false

    private var isRefreshing = false

    private var fragmentPanel: TopicFeedFragmentPanel? = null

    /**
     * True when the view model state's canShow is false.
     */
    override fun isGuideShown(): Boolean = withState(contentVM) {
        !canShow
    }

    /**
     * Not a pure query: it returns true, sets loadMoreEnabled to true and at once issues a
     * load-more request.
     */
    override fun isLoadMoreEnabled() = true.also {
        loadMoreEnabled = it
        loadMore()
    }

    override fun isEnabled() = loadMoreEnabled

    override fun onRefresh() {
        isRefreshing = true
        fragmentPanel?.loadMoreMode = loadMoreEnabled
        // Hides the return guide of the to-FYP assem when one is registered for the same host,
        // before the list refresh starts.
        AbilityLocator.find(AbilityLocator.getHost(this), ITopicToFYPAssemAbility::class.java, null)?.hideReturnGuide()
        contentVM.manualListRefresh()
    }

    override fun isRefreshingNow() = isRefreshing

    override fun loadMore() {
        isRefreshing = false
        fragmentPanel?.loadMoreMode = loadMoreEnabled
        contentVM.manualListLoadMore(0L)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    /**
     * Inside the state block it clears hasMore, merges the raw ad through combineList when there
     * is one, then either loads more or removes the item from dataListFeedSelf, and marks the item
     * as showItem. The result is true only for a non-empty awemes list: a null list counts as size
     * 0 and gives false.
     */
    override fun handleAweme(aweme: Aweme) = withState(contentVM) {
        hasMore = false
        aweme.getAwemeRawAd()?.let { combineList(it, aweme) }
        if (loadMoreEnabled) loadMore() else contentVM.dataListFeedSelf.remove(aweme, aweme.awemeId)
        contentVM.showItem = aweme
        (awemes?.size ?: 0) > 0
    }

    override fun onViewCreated(view: View) {
        fragmentPanel = serviceLazy.value.panel
        contentVM.asyncSubscribe(TopicFeedContentInitLambda, onError = { }, onLoading = { }, onSuccess = { })
        contentVM.asyncSubscribe(TopicFeedContentRefreshLambda, onError = { }, onLoading = { }, onSuccess = { })
        // The first refresh runs after the panel is cached and both subscriptions exist, so its
        // loadMoreMode write reaches the panel.
        onRefresh()
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    // The ability key is matched by its hash
    override fun provideAbility(key: String): Ability? {
        // Different strings can share a hash code, so any key that collides with this constant
        // also receives this assem.
        if (key.hashCode() != -1351615169) {
            return null
        }
        return this
    }
}
