/*
 * Holds the values for one recharge request. Every field has a default, so callers can pass any
 * subset, and every field except errorWebGuidanceParams carries an _02u2 key. copyWithDiamond
 * fills the diamond-related fields from a Diamond and leaves the other settings as they were.
 */
package com.bytedance.android.live.wallet.model.recharge

import X._02u2
import app.ui.ErrorWebGuidanceParams
import com.bytedance.android.livesdk.wallet.Diamond

data class RechargeRequestParams(
    @_02u2("diamondId")
    val diamondId: Int = 0,
    @_02u2("diamondCount")
    val diamondCount: Int = 0,
    @_02u2("chargeSource")
    val chargeSource: Int = 0,
    @_02u2("firstRecharge")
    val firstRecharge: Boolean? = null,
    @_02u2("rechargeReason")
    val chargeReason: String? = null,
    @_02u2("campaignType")
    val campaignType: Int = 0,
    @_02u2("penaltyWarningSkip")
    val penaltyWarningSkip: String? = null,
    @_02u2("requestPage")
    val requestPage: String? = null,
    @_02u2("voucherList")
    val voucherList: List<String>? = null,
    @_02u2("iapId")
    val iapId: String? = null,
    @_02u2("givingCount")
    val givingCount: String? = null,
    @_02u2("diamond")
    val diamond: Diamond? = null,
    @_02u2("vault_gift_id")
    val vaultGiftId: Int? = null,
    @_02u2("subSource")
    val subSource: Int? = null,
    val errorWebGuidanceParams: ErrorWebGuidanceParams? = null
) {

    /**
     * Returns a new instance through copy and leaves the receiver unchanged. diamondId,
     * diamondCount and iapId come from the Diamond, givingCount becomes the string form of its
     * givingCount, and the Diamond itself is stored in diamond.
     */
    fun copyWithDiamond(diamond: Diamond): RechargeRequestParams {
        return copy(
            diamondId = diamond.id,
            diamondCount = diamond.count,
            iapId = diamond.iapId,
            givingCount = diamond.givingCount.toString(),
            diamond = diamond
        )
    }
}
