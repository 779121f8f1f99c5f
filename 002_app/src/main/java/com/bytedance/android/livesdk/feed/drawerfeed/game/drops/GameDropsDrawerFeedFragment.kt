/*
 * Drops drawer feed with no behaviour of its own. It hands the player callback, the track info and
 * the drops data-flow and adapter-provider factories to BaseDrawerFeedLiveFragment with a
 * PagingViewModel. By default it uses an empty player callback, FeedTrackInfo(0) and the game
 * drops factories, and a caller can replace any of these.
 */
package com.bytedance.android.livesdk.feed.drawerfeed.game.drops

import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment
import common.DropsAdapterProviderFunction
import common.DropsDataFlowFunction
import app.ui.EmptyPlayerCallback
import app.ui.FeedTrackInfo
import common.PlayerCallback

class GameDropsDrawerFeedFragment(
    playerCallback: PlayerCallback = EmptyPlayerCallback(),
    feedInfo: FeedTrackInfo = FeedTrackInfo(0),
    dataFlow: DropsDataFlowFunction = GameDropsDataFlowFunction(),
    adapterProvider: DropsAdapterProviderFunction = GameDropsAdapterProviderFunction()
) : BaseDrawerFeedLiveFragment<PagingViewModel>(
    playerCallback,
    feedInfo,
    dataFlow,
    adapterProvider
) {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LiApLWE3OiQ7LD01HELIOSLSAoZygyJSBiLT08ODZiDi4+LQE+Jj8gDDctPiohDiApLQkhKSIhLCEn"
    }
}
