package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model

import serialization.SerializedKey
import java.io.Serializable

/** A fee reduction offered on a repayment: how much it takes off, and what a repayment must reach to get it. */
data class ReductionInfo(
    @JvmField @field:SerializedKey("reduction_id") val reductionId: String? = null,
    @JvmField @field:SerializedKey("reduction_amount") val reductionAmount: Amount? = null,
    @JvmField @field:SerializedKey("required_amount") val requiredAmount: Amount? = null,
    @JvmField @field:SerializedKey("ad_data") val adData: Map<String, String>? = null,
) : Serializable
