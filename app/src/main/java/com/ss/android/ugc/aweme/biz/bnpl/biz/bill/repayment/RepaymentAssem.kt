/*
 * Drives the repayment page. It reads its RepaymentArg from the host fragment, starts
 * RepaymentViewModel with it, and binds the view model's state to the reduction, currency and
 * footer views through binder objects. Each edit of the amount field goes to the view model, which
 * recomputes the reduction. On repay, the reduction type last stored through updateReductionType
 * decides the route. If the amount is below the minimum and a notice is present, a bottom sheet is
 * shown; otherwise the view model opens the preparation page.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityHost
import app.ui.AmountTextBinder
import app.ui.BackPressHandler9
import app.ui.BottomSheetBuilder
import app.ui.CurrencyFormatBinder
import app.ui.InstitutionBinder
import app.ui.PopupButtonsBinder
import app.ui.ReductionStateBinder
import app.ui.ReductionType
import app.ui.ReductionViewBinder
import app.ui.TextInputView
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg
import online.lihon.tiktok.R

/**
 * The repayment page: the amount to repay, the fee reduction that it reaches, and the repay action,
 * which first offers to adjust an amount that falls short of the reduction.
 */
class RepaymentAssem : UIContentAssem() {
    /** The arguments, read from the host under [ARG_KEY]. */
    @JvmField
    val repaymentArg: Lazy<RepaymentArg> = lazy { hostFragment!!.requireArguments().getSerializable(ARG_KEY) as RepaymentArg }

    /**
     * Resolved from containerView on first use; requireViewById throws if the id is absent.
     */
    @JvmField
    val footerLayout: Lazy<LinearLayout> = lazy { containerView.requireViewById(R.id.ll_footer) }

    val viewModel: RepaymentViewModel by lazy { ViewModelProvider(this)[RepaymentViewModel::class.java] }

    /**
     * This is null until updateReductionType runs. onRepayClick treats null as not short of the
     * minimum and goes straight on.
     */
    var reductionType: ReductionType? = null

    fun getRootView(): View = containerView

    fun bindAmounts(outstandingAmount: Amount?, originalAmount: Amount?, requiredAmount: Amount?) {
        // A null Amount leaves the text view empty.
        containerView.requireViewById<TextView>(R.id.tv_footer_outstanding).text = outstandingAmount?.showAmountStr
        containerView.requireViewById<TextView>(R.id.tv_footer_original).text = originalAmount?.showAmountStr
        containerView.requireViewById<TextView>(R.id.tv_footer_required).text = requiredAmount?.showAmountStr
    }

    fun updateReductionType(type: ReductionType) {
        reductionType = type
    }

    /** Repays; an amount short of the reduction first gets the server's notice, to adjust it or go on. */
    fun onRepayClick() {
        val host = ActivityHost(hostActivity)
        val notice = repaymentArg.value.reductionNoticeDialog
        // Both conditions must hold; a short amount with no notice from the server still goes
        // straight on.
        if (reductionType == ReductionType.LESS_MIN_AMOUNT_LIMIT && notice != null) {
            BottomSheetBuilder(hostActivity).apply { PopupButtonsBinder(notice, this@RepaymentAssem, host).invoke(this) }.show()
        } else {
            viewModel.onContinue(host)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // This has to run before any text change, since onAmountChanged reads the repaymentArg
        // that start sets.
        viewModel.start(repaymentArg.value)
        subscribe(viewModel, null, null) { ReductionViewBinder().invoke(this, it) }
        // Passes the five selected state fields, in this order, to ReductionStateBinder.
        selectSubscribe(viewModel, { it.reductionType }, { it.reductionAmount }, { it.requiredAmount }, { it.outstandingAmount }, { it.originalAmount }, null, null) {
                type, reduction, required, outstanding, original ->
            ReductionStateBinder(this).invoke(this, type, reduction, required, outstanding, original)
        }
        view.requireViewById<EditText>(R.id.text_amount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Every edit sends the whole text, so clearing the field or typing a non-number
            // removes the reduction.
            override fun afterTextChanged(s: Editable) = viewModel.onAmountChanged(s.toString())
        })
        subscribe(viewModel, null, null) { CurrencyFormatBinder(view.requireViewById(R.id.tv_currency)).invoke(this, it.currencyFormat) }
        InstitutionBinder().invoke(this, repaymentArg.value.institution)
        // Prefills the amount input with the suggested amount from the arguments.
        AmountTextBinder(view.requireViewById<TextInputView>(R.id.input_amount)).invoke(this, repaymentArg.value.suggestAmount)
        view.requireViewById<View>(R.id.btn_repay).setOnClickListener { onRepayClick() }
        view.requireViewById<View>(R.id.btn_back).setOnClickListener { BackPressHandler9(this).invoke() }
    }

    companion object {
        /**
         * The host's arguments must hold a RepaymentArg under this key; a missing or differently
         * typed value makes repaymentArg throw on first use.
         */
        const val ARG_KEY = "repayment_arg"
    }
}
