/*
 * Registers a ShopBagAggregateSlot with the live outer service's aggregate slot manager on launch,
 * and registers nothing if the service or its manager is null.
 */
package com.ss.android.ugc.aweme.live.slot

import app.ui.ShopBagAggregateSlot
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.ILiveParasiticModuleLaunchService

class LiveShopBagBusinessParaisticModule : ILiveParasiticModuleLaunchService {
    override fun launch() {
        (pluggableSpi(ILiveOuterService::class.java))?.getAggregateSlotManager()?.registerAggregateSlot(ShopBagAggregateSlot())
    }
}
