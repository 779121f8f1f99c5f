/*
 * Holds consumption state and finds the gift for its giftId, with a flag read once at construction
 * choosing how the result is cached.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption

import app.ui.ConsumptionState
import app.ui.FeatureFlags52
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.assem.arch.viewModel.AssemViewModel

class ConsumptionTaskViewModel : AssemViewModel<ConsumptionState>() {
    var gift: Gift? = null
    val featureFlag: Int = FeatureFlags52.value
    val giftLazy: Lazy<Gift?>? = if (featureFlag < 0) {
        lazy { GiftService.INSTANCE.findGiftById(state.giftId) }
    } else {
        null
    }

    override fun defaultState(): ConsumptionState = ConsumptionState()

    /**
     * With a negative flag the lazy lookup runs once, using the giftId present at the first call.
     * Otherwise a found gift is kept in gift, and a null result is looked up again on the next
     * call.
     */
    fun findGift(): Gift? =
        if (featureFlag < 0) {
            giftLazy!!.value
        } else {
            gift ?: GiftService.INSTANCE
                .findGiftById(state.giftId).also { gift = it }
        }
}
