package com.bytedance.pipo.ttpay.transfer.p2p

import app.ui.EmptyStateItem2
import common.P2pTransferPanelContext
import app.ui.PanelContext3
import app.ui.ProtocolConfig
import common.TabDataSource

import com.ss.android.ugc.aweme.feature.newselector.IContentTabDataSourceFallbackFactory

/**
 * Supplies the tab data source for the "p2p_transfer_main" key when the panel context is a P2P transfer one.
 */
class P2pTransferContentTabDataSourceProtocolFallbackFactory : IContentTabDataSourceFallbackFactory {

    override fun createFallbackDataSource(
        c: PanelContext3,
        key: String,
        config: ProtocolConfig
    ): TabDataSource? {
        // Any key other than "p2p_transfer_main" gets null here, before the context is inspected.
        if (key != "p2p_transfer_main") {
            return null
        }
        // A context that is not a P2pTransferPanelContext also yields null, since the safe cast
        // stops the let.
        return (c as? P2pTransferPanelContext)?.let {
            EmptyStateItem2(it, config)
        }
    }
}
