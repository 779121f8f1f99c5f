package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.CurrencyFormat
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.ReductionInfo
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.TuxCommonPopup
import com.ss.android.ugc.aweme.biz.bnpl.network.model.Institution
import java.io.Serializable

/** What the repayment page is opened with: the bill's amounts and terms, and the page it came from. */
data class RepaymentArg(
    val fromHomePage: Boolean,
    val enterMethod: String,
    val previousPageId: String,
    val dueAmount: Amount,
    val totalDueAmount: Amount,
    val isOverdue: Boolean,
    val suggestAmount: Amount,
    val minAmount: Amount,
    val currency: String?,
    val dueDate: Long?,
    val inProgress: Boolean,
    val inProgressMsg: String,
    val inProgressSchema: String,
    val institution: Institution?,
    val currencyFormat: CurrencyFormat?,
    val staticTexts: Map<String, String>?,
    val reductionInfo: ReductionInfo?,
    val reductionIntroductionDialog: TuxCommonPopup?,
    val reductionNoticeDialog: TuxCommonPopup?,
    val stampDutyFee: Amount?,
    val stampDutyFeeIntroductionDialog: TuxCommonPopup?,
    val clickReminderDialog: TuxCommonPopup?,
) : Serializable
