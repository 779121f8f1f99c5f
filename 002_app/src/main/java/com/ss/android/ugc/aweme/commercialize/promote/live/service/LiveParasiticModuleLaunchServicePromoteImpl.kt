/*
 * Registers two promote slots with the live outer service's slot registry when live slots are set
 * up.
 */
package com.ss.android.ugc.aweme.commercialize.promote.live.service

import app.ui.PromoteLiveSlotOne
import app.ui.PromoteLiveSlotTwo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.ILiveParasiticModuleLaunchService

class LiveParasiticModuleLaunchServicePromoteImpl : ILiveParasiticModuleLaunchService {
    override fun registerLiveSlots() {
        // Each line looks the service up again, and if the service or its registry is null, that
        // slot is skipped without error.
        pluggableSpi<ILiveOuterService>()?.getSlotRegistry()?.registerSlot(PromoteLiveSlotOne())
        pluggableSpi<ILiveOuterService>()?.getSlotRegistry()?.registerSlot(PromoteLiveSlotTwo())
    }
}
