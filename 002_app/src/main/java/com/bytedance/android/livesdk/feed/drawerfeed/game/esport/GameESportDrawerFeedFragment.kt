/*
 * E-sport drawer feed built on BaseDrawerFeedLiveFragment with a PagingViewModel, using e-sport
 * data-flow and adapter-provider factories by default. Its only added behaviour is rebinding every
 * adapter row after a configuration change.
 */
package com.bytedance.android.livesdk.feed.drawerfeed.game.esport

import android.content.res.Configuration
import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment
import common.ESportAdapterProviderFunction
import common.ESportDataFlowFunction
import app.ui.EmptyPlayerCallback
import app.ui.FeedTrackInfo
import common.PlayerCallback

class GameESportDrawerFeedFragment(
    playerCallback: PlayerCallback = EmptyPlayerCallback(),
    feedInfo: FeedTrackInfo = FeedTrackInfo(0),
    dataFlow: ESportDataFlowFunction = ESportDataFlowFunction(),
    adapterProvider: ESportAdapterProviderFunction = ESportAdapterProviderFunction()
) : BaseDrawerFeedLiveFragment<PagingViewModel>(playerCallback, feedInfo, dataFlow, adapterProvider) {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LiApLWE3OiQ7LD01LSHELIOSAoZygyJSBiLDwjJzc4ZwgyJSAJGj88OjEIOy4kLTcKLCo3DjctLiI2JjE="
    }

    /**
     * The call notifies the range from 0 over itemCount, so every row is rebound for the new
     * configuration. Nothing is notified when adapter is null, and an adapter with no items gets
     * an empty range.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
    }

}
