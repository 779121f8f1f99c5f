/*
 * Game category drawer feed that, once its view exists, observes the paging view model and links
 * itself to the game service. The first refreshState emission marks firstLoadDone. The listData
 * observer has an empty body and only keeps that LiveData observed. A FeedClickListener for this
 * fragment becomes the game callback, and the adapter's itemClickSubject is registered as a game
 * listener.
 */
package com.bytedance.android.livesdk.feed.drawerfeed.game.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment
import app.ui.EmptyPlayerCallback
import app.ui.FeedClickListener
import app.ui.FeedDrawerAdapter
import app.ui.FeedTrackInfo
import app.ui.GameAdapterProviderFunction
import app.ui.GameDataFlowFunction
import common.PlayerCallback
import common.ServiceLocator

class GameDrawerBottomFeedFragment(
    playerCallback: PlayerCallback = EmptyPlayerCallback(),
    feedInfo: FeedTrackInfo = FeedTrackInfo(0),
    dataFunction: GameDataFlowFunction = GameDrawerBottomFeedDataFlowFunction(),
    adapterFunction: GameAdapterProviderFunction = GameDrawerBottomFeedAdapterProviderFunction()
) : BaseDrawerFeedLiveFragment<PagingViewModel>(playerCallback, feedInfo, dataFunction, adapterFunction) {


    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LiApLWE3OiQ7LD01LSAoHELIOSZygyJSBiKi4nLSIjOzZ9DyQhLAshKTIpOw08PDEjJAk2LSEKOy40JSAiPQ=="
    }

    /**
     * It is set to true on any refreshState emission and is never reset in this class.
     */
    @JvmField
    var firstLoadDone = false

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        viewModel?.refreshState?.observe(this, Observer { firstLoadDone = true })
        viewModel?.listData?.observe(this, Observer { })

        val callback = FeedClickListener(this)

        // The service lookup can return null, and then no game callback is set.
        val gameService = ServiceLocator.getService(IGameService::class.java)
        gameService?.setGameCallback(callback)
        (adapter as FeedDrawerAdapter?)
            ?.itemClickSubject
            ?.let {
                // The service is looked up again here. If the adapter or its itemClickSubject is
                // null, no listener is registered.
                ServiceLocator.getService(IGameService::class.java)
                    ?.registerGameListener(it)
            }
    }
}
