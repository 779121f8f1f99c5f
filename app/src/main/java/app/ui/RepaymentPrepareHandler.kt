/*
 * Handles the result of a repayment-prepare request for the bill-detail screen. With no info it
 * shows an error toast. When repayment is not allowed it navigates out. Otherwise it packs the
 * info into a RepaymentArg and opens the repayment flow.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.detail.DetailsAssem
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.BillRepaymentPrepareInfo
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg

class RepaymentPrepareHandler(val detailsAssem: DetailsAssem) :
    Function2<BillRepaymentPrepareInfo?, String?, Unit> {
    override fun invoke(info: BillRepaymentPrepareInfo?, err: String?) {
        // A null info means the request failed. The toast uses err when present, else a fixed
        // string resource, and nothing is shown if no host is found.
        if (info == null) {
            val host = FragmentUtils.findHost(detailsAssem) ?: return
            val showErrStr: String = err ?: host.getString(2131850206)
            ToastBuilder(host).apply {
                setMessage(showErrStr)
                setDuration(2000L)
            }.show()
            return
        }
        // When canRepay is false, the user is sent out using the navigation parameter from the
        // assem's current args value.
        if (!info.canRepay) {
            // cannot repay
            RepaymentNavigator.navigateOut(
                detailsAssem.rootView().context,
                detailsAssem.args.value.navigationParam
            )
        } else {
            val context = detailsAssem.rootView().context
            // Missing amount objects become an Amount of empty strings with a null last field, so
            // this branch never passes a null amount to RepaymentArg.
            val dueAmount = info.dueAmountObject ?: Amount("", "", "", "", "", null)
            val totalDueAmount = info.totalDueAmountObject ?: Amount("", "", "", "", "", null)
            // The overdue flag comes from comparing userStatus with USER_OVERDUE.value, not from
            // any bill repayment status.
            val isOverdue = info.userStatus == UserStatus2.USER_OVERDUE.value
            val suggestAmount = info.suggestAmountObject ?: Amount("", "", "", "", "", null)
            val minAmount = info.minAmountObject ?: Amount("", "", "", "", "", null)
            val inProgressMsg = info.inProgressMsg ?: ""
            val inProgressSchema = info.inProgressSchema ?: ""
            val arg = RepaymentArg(
                false,
                "",
                "bnpl_statement_details",
                dueAmount,
                totalDueAmount,
                isOverdue,
                suggestAmount,
                minAmount,
                info.currency,
                info.dueDate,
                info.inProgress,
                inProgressMsg,
                inProgressSchema,
                info.institution,
                info.currencyFormat,
                info.staticTexts,
                info.reductionInfo,
                info.reductionIntroductionDialog,
                info.reductionNoticeDialog,
                info.stampDutyFee,
                info.stampDutyFeeIntroductionDialog,
                info.clickReminderDialog
            )
            RepaymentNavigator.openRepayment(context, arg)
        }
    }
}
