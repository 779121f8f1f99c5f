/*
 * Connects the repost feed view model's refresh and load-more states to a RepostFeedPanel and
 * starts the first refresh. The panel comes from the RepostFeedListener state provider when the
 * view is created. Each async subscription routes failure, loading and success to the matching
 * panel method.
 */
package com.ss.android.ugc.aweme.repostfeed.ui

import android.view.View
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.FeedLoadMoreKey
import app.ui.FeedRefreshKey
import app.ui.FeedVmInit
import app.ui.RepostFeedListener
import app.ui.StateProviderFactory
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedPanel
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel

class RepostFeedContentAssem : UIContentAssem() {

    val feedVM: RepostFeedViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOf(this, RepostFeedViewModel::class),
        AssemConfig.INSTANCE,
        AssemLazyConfig.DEFAULT,
        { RepostFeedViewModel::class.java.name },
        FeedVmInit.INSTANCE,
        null,
        true
    )

    var feedPanel: RepostFeedPanel? = null

    val panelHolder = AssemLazyValue(checkSupervisorPrepared(), StateProviderFactory(this, RepostFeedListener::class.java, null))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The panel is taken before subscribing so the callbacks below have one to call. Any
        // callback that runs while feedPanel is null is dropped by the safe calls.
        feedPanel = (panelHolder.value as RepostFeedListener).panel

        feedVM.run {
            asyncSubscribe(
                FeedRefreshKey.INSTANCE, null, { _ ->
                    feedPanel?.showRefreshError()
                }, {
                    feedPanel?.showRefreshLoading()
                }, { result ->
                    feedPanel?.onRefreshResult(result)
                }
            )
            asyncSubscribe(
                FeedLoadMoreKey.INSTANCE, null, { _ ->
                    feedPanel?.showLoadMoreError()
                }, {
                    feedPanel?.showLoadMoreLoading()
                }, { result ->
                    feedPanel?.onLoadMoreResult(result)
                }
            )
            // This is called after both subscriptions are registered, so the loading and result
            // states of this first refresh reach the panel.
            refresh()
        }
    }
}
