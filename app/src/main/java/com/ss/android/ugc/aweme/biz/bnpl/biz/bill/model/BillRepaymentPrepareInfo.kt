package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model

import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.TuxCommonPopup
import com.ss.android.ugc.aweme.biz.bnpl.network.model.Institution
import serialization.SerializedKey

/** What the server tells before a repayment: whether the bill can be repaid, and what is due and when. */
data class BillRepaymentPrepareInfo(
    @field:SerializedKey("can_repay") val canRepay: Boolean = false,
    @field:SerializedKey("currency") val currency: String? = null,
    @field:SerializedKey("due_amount") val dueAmount: String? = null,
    @field:SerializedKey("due_date") val dueDate: Long? = null,
    @field:SerializedKey("due_amount_object") val dueAmountObject: Amount? = null,
    @field:SerializedKey("total_due_amount_object") val totalDueAmountObject: Amount? = null,
    @field:SerializedKey("user_status") val userStatus: Int? = null,
    @field:SerializedKey("suggest_amount_object") val suggestAmountObject: Amount? = null,
    @field:SerializedKey("min_amount_object") val minAmountObject: Amount? = null,
    @field:SerializedKey("in_progress") val inProgress: Boolean = false,
    @field:SerializedKey("in_progress_msg") val inProgressMsg: String? = null,
    @field:SerializedKey("in_progress_schema") val inProgressSchema: String? = null,
    @field:SerializedKey("institution") val institution: Institution? = null,
    @field:SerializedKey("currency_format") val currencyFormat: CurrencyFormat? = null,
    @field:SerializedKey("static_texts") val staticTexts: Map<String, String>? = null,
    @field:SerializedKey("reduction_info") val reductionInfo: ReductionInfo? = null,
    @field:SerializedKey("reduction_introduction_dialog") val reductionIntroductionDialog: TuxCommonPopup? = null,
    @field:SerializedKey("reduction_notice_dialog") val reductionNoticeDialog: TuxCommonPopup? = null,
    @field:SerializedKey("stamp_duty_fee") val stampDutyFee: Amount? = null,
    @field:SerializedKey("stamp_duty_fee_introduction_dialog") val stampDutyFeeIntroductionDialog: TuxCommonPopup? = null,
    @field:SerializedKey("click_reminder_dialog") val clickReminderDialog: TuxCommonPopup? = null,
)
