package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model

import serialization.SerializedKey

/** What the server tells before a repayment: whether the bill can be repaid, and what is due and when. */
data class BillRepaymentPrepareInfo(
    @field:SerializedKey("can_repay") val canRepay: Boolean = false,
    @field:SerializedKey("currency") val currency: String? = null,
    @field:SerializedKey("due_amount") val dueAmount: String? = null,
    @field:SerializedKey("due_date") val dueDate: Long? = null,
)
