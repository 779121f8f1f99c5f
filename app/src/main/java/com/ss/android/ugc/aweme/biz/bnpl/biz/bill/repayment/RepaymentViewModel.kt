package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment

import app.ui.ActivityHost
import app.ui.AmountStateUpdater
import app.ui.AmountWithCurrencyUpdater
import app.ui.ClearAmountReducer
import app.ui.CurrencyUtils
import app.ui.ReductionType
import app.ui.RepaymentState
import app.ui.TrackingEvents
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg
import java.math.BigDecimal
import java.util.Locale

/** The repayment page's state: the amount entered and what it reaches of the fee reduction offered. */
class RepaymentViewModel : AssemViewModel<RepaymentState>() {
    @JvmField
    val currencyLocale: Locale = Locale.getDefault()

    lateinit var repaymentArg: RepaymentArg

    override fun defaultState() = RepaymentState()

    /** Starts from what the page was opened with: the currency, and the reduction's texts, requirement and fee. */
    fun start(arg: RepaymentArg) {
        repaymentArg = arg
        val info = arg.reductionInfo
        setState { copy(currencyFormat = arg.currencyFormat, adData = info?.adData, tagVisible = info != null, requiredAmount = info?.requiredAmount) }
        info?.reductionAmount?.let { setState(AmountWithCurrencyUpdater(it, this)) }
    }

    /**
     * Takes the amount entered. With a reduction offered, an amount that reaches its required amount
     * gets it (the amount due is then the amount less the reduction); a smaller one, or a reduction
     * whose amounts are no numbers, gets none. An empty amount, or no reduction, clears it.
     */
    fun onAmountChanged(text: String) {
        val info = repaymentArg.reductionInfo
        val entered = text.toBigDecimalOrNull()
        val required = info?.requiredAmount?.value?.toBigDecimalOrNull()
        val reduction = info?.reductionAmount?.value?.toBigDecimalOrNull()
        val type = when {
            info == null || entered == null -> ReductionType.NO_REDUCTION
            required == null || reduction == null -> ReductionType.REDUCTION_INFO_ERROR
            entered < required -> ReductionType.LESS_MIN_AMOUNT_LIMIT
            else -> ReductionType.MEET_REQUIREMENT
        }
        setState {
            val typed = AmountStateUpdater(text, this@RepaymentViewModel).invoke(this)
            if (type != ReductionType.MEET_REQUIREMENT) {
                ClearAmountReducer().invoke(typed).copy(reductionType = type, reductionValue = 0L, originalAmount = typed.repayAmount, outstandingAmount = typed.repayAmount)
            } else {
                val due = (entered!! - reduction!!).max(BigDecimal.ZERO).toPlainString()
                val outstanding = Amount(due, typed.repayAmount!!.currency, CurrencyUtils.formatCurrency(due, currencyLocale, currencyFormat), "", "", null)
                typed.copy(reductionType = type, reductionAmount = info!!.reductionAmount!!, reductionValue = reduction.toLong(), originalAmount = typed.repayAmount, outstandingAmount = outstanding)
            }
        }
    }

    /** Goes on to the repayment's preparation, with the reduction when the amount reaches it. */
    fun onContinue(host: ActivityHost) {
        val reductionId = if (state.reductionType == ReductionType.MEET_REQUIREMENT) repaymentArg.reductionInfo?.reductionId.orEmpty() else ""
        SmartRouter.buildRoute(host.activity, "//bnpl/bill/repayment_prepare?previous_page_id=bnpl_start_repayment")
            .withParam("reduction_id", reductionId)
            .open()
    }

    fun onBack(objId: String) =
        TrackingEvents.instance.track("fp_sdk_bnpl_click", "bnpl_start_repayment", repaymentArg.previousPageId, mapOf("obj_id" to objId))
}
