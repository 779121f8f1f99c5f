/*
 * Records one subscription: sku and contract ids, status, auto-renew and expiry times, and billing
 * cycle. All fields are non-null, with value equality over all six.
 */
package com.ss.android.ugc.aweme.model

import app.ui.SerializedName
import java.io.Serializable

class VipSubscriptionDetail(
    @field:SerializedName("sku_id")
    val skuId: String,
    @field:SerializedName("contract_id")
    val contractId: String,
    @field:SerializedName("status")
    val status: VipSubscriptionStatus,
    @field:SerializedName("auto_renew_time")
    val autoRenewTime: Long,
    @field:SerializedName("expired_time")
    val expiredTime: Long,
    @field:SerializedName("cycle")
    val cycle: VipSubscriptionCycleType
): Serializable {

    /**
     * Fills empty ids, the empty status, zero for both times and the weekly cycle, so a blank
     * detail still has a definite cycle rather than none.
     */
    constructor() : this(
        "",
        "",
        VipSubscriptionStatus.SUBSCRIPTION_STATUS_EMPTY,
        0L,
        0L,
        VipSubscriptionCycleType.SUBSCRIPTION_CYCLE_TYPE_WEEK
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipSubscriptionDetail) return false

        if (skuId != other.skuId) return false
        if (contractId != other.contractId) return false
        if (status != other.status) return false
        if (autoRenewTime != other.autoRenewTime) return false
        if (expiredTime != other.expiredTime) return false
        if (cycle != other.cycle) return false

        return true
    }

    /**
     * Each Long time is folded in through Long.hashCode, which mixes the high and low 32 bits, so
     * times differing only in the upper bits still change the result.
     */
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + contractId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + autoRenewTime.hashCode()
        result = 31 * result + expiredTime.hashCode()
        result = 31 * result + cycle.hashCode()
        return result
    }

    override fun toString(): String {
        return "VipSubscriptionDetail(skuId=$skuId, contractId=$contractId, status=$status, autoRenewTime=$autoRenewTime, expiredTime=$expiredTime, cycle=$cycle)"
    }
}
