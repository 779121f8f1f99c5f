/*
 * Shows a payment agreement statement as clickable link text and disables that text while payment
 * state is loading. observeViewModel is called from both onCreate and onBind. The observing flag
 * limits it to one subscription per holder. onBind builds the text from the statement's template
 * and its non-empty arguments through ViewBinder5, then sets LinkMovementMethod so the rendered
 * links respond to taps. Any exception while binding is reported with ERR16 rather than thrown.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ErrorCode
import app.ErrorReporter
import app.ui.InstallmentViewData
import app.StringUtils
import app.ui.ViewBinder5
import app.inflate
import app.subscribe
import app.toLayoutInflater
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

class PaymentAgreementViewHolder(group: ViewGroup) : ECJediViewHolder<InstallmentViewData>(inflate(group.context.toLayoutInflater(), R.layout.aqx, group, false)) {
    private val paymentViewModel: PaymentViewModel by lazy {
        val viewModelClass = PaymentViewModel::class
        ViewModelProvider(itemView.context as FragmentActivity).get(viewModelClass.java.name, viewModelClass.java)
    }
    val bankKey = "these_banks"

    override fun onCreate() {
        observeViewModel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    fun observeViewModel() {
        if (!observing) {
            observing = true
            // The text is enabled only when loading is exactly false; null or true disables it.
            // agreementStates and error are subscribed to but not used.
            subscribe(paymentViewModel, PaymentState::agreementStates, PaymentState::error, PaymentState::loading) { _, _, loading ->
                getLinkTextView().isEnabled = !(loading == null || loading == true)
            }
        }
    }

    private val linkTextView by lazy { itemView.findViewById(R.id.et_pay_agreement) as TuxTextView }
    private val frameContainer by lazy { itemView.findViewById(R.id.pay_checked_button_container) as FrameLayout }

    fun getLinkTextView() = linkTextView

    fun getFrameContainer() = frameContainer

    override fun onBind(data: InstallmentViewData) {
        observeViewModel()
        try {
            // With no statement or no template, the method returns and leaves whatever text a
            // previous bind set.
            val statement = data.statement ?: return
            if (statement.template == null) return
            val template = StringBuilder(statement.template!!)
            // Arguments whose text is null or empty are dropped before the template is filled.
            val arguments = statement.arguments?.filterValues { StringUtils.isNotEmpty(it?.text) }
            val binder = ViewBinder5(bankKey)
            // applyArguments runs on the same StringBuilder before render receives it.
            ViewBinder5.applyArguments(arguments, template)
            val reallyText = binder.render(itemView, template, arguments)
            getLinkTextView().text = reallyText
            getLinkTextView().setClickable(true)
            getLinkTextView().movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            // The exception is wrapped with the holder name, so the report identifies where it
            // came from.
            ErrorReporter.report(ErrorCode.ERR16, RuntimeException("PaymentAgreementViewHolder onBind exception: " + e), null)
        }
    }
}
