/*
 * Builds the payment-method form view. On view creation it has the form view model initialize from
 * the checkout context of a shared CheckoutCallback, shows that context's error text, fills the
 * safety row with a slogan or else through a launched sheet, wires the action button to submit,
 * and subscribes a FormSubscriber to state, actions and errors. Destruction dismisses any kept
 * sheet and releases stored input bindings.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form

import app.ui.ActionButton2
import app.ui.ActionSelector
import app.ui.AssemVMFactory
import app.ui.CheckoutCallback
import app.ui.ChildFragmentLauncher
import app.ui.ContextUtils
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.ErrorSelector
import app.ui.FormEntry
import app.ui.FormInitializer
import app.ui.FormSubscriber
import app.ui.InputView
import app.ui.LazyValue3
import app.ui.NoopComponentMarker
import app.ui.SafetySloganHelper
import app.ui.StateSelector
import app.ui.ViewModelFactory2
import app.ui.ViewUtils

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPiBindingGrowthConfigSettings

import online.lihon.tiktok.R

class PaymentMethodFormAssem: UIContentAssem() {

    /**
     * Resolved on first read of formState; the checkout context and the payment methods used in
     * onViewCreated both come from this one CheckoutCallback.
     */
    private val formStateLazy = LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, CheckoutCallback::class.java, null))

    private val viewModelLazy = PaymentMethodFormViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder,
            { vmClass.java.name },
            FormInitializer,
            null,
            true,
        )
    }

    private val itemMap = linkedMapOf<String, FormEntry>()
    /**
     * Set only by the callback given to ChildFragmentLauncher, so it stays null when the slogan
     * branch is taken.
     */
    private var paymentSheet: TuxSheet? = null
    private var formShown = false

    val formState: CheckoutCallback
        get() = formStateLazy.value

    val viewModel: PaymentMethodFormViewModel
        get() = viewModelLazy.value

    override fun onDestroy() {
        paymentSheet?.dismiss()
        paymentSheet = null
        itemMap.values.forEach { entry ->
            entry.binding?.let { binding ->
                InputView.release(entry.container, binding)
            }
        }
        itemMap.clear()
        super.onDestroy()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val model = viewModel
        val checkoutContext = formState.checkoutContext
        // initForm gets the checkout context with the view model's current state, and is requested
        // before the submit listener and subscription are set up.
        model.withState { state ->
            model.initForm(checkoutContext, state)
        }

        // errorText
        val actionButton = contentView.findViewById<ActionButton2>(R.id.qwm)
        contentView.findViewById<TuxTextView>(R.id.qwk).let { errorTextView ->
            val errorText = formState.checkoutContext.errorText
            errorTextView.text = errorText
            // Blank counts as none: null, empty or whitespace-only text such as "  " sets GONE,
            // anything else VISIBLE.
            ViewUtils.setVisibility(errorTextView, if (errorText.isNullOrBlank()) View.GONE else View.VISIBLE)
        }

        val paymentMethods = formState.paymentMethods
        val safetyRow = contentView.findViewById<View>(R.id.qw6)
        val safetyText = contentView.findViewById<TuxTextView>(R.id.qw8)
        val safetyIcon = contentView.findViewById<SmartImageView>(R.id.qxe)
        val safetyChevron = contentView.findViewById<View>(R.id.qw7)
        // && short-circuits, so bindSlogan runs only for eligible methods and the show event fires
        // only if binding also returns true; either failure falls through to the launcher with the
        // same row and text views.
        if (SafetySloganHelper.isEligible(paymentMethods) &&
            SafetySloganHelper.bindSlogan(safetyRow, safetyText, safetyIcon, safetyChevron, paymentMethods, 2)
        ) {
            SafetySloganHelper.trackShow("pipo_cashier_latam_safety_slogan_show", 2, paymentMethods)
        } else {
            // findActivity may return null, which passes a null fragment manager; the last lambda
            // stores the sheet the launcher hands back so onDestroy can dismiss it.
            ChildFragmentLauncher.launch(
                safetyRow,
                safetyText,
                EcomPiBindingGrowthConfigSettings.isEnabled(),
                contentView.context,
                ContextUtils.findActivity(contentView.context)?.supportFragmentManager,
                paymentSheet,
                viewModel.assemVMScope,
                true,
                null,
                { sheet: TuxSheet? -> paymentSheet = sheet },
            )
        }


        ViewUtils.setOnClickListener(actionButton, View.OnClickListener {
            viewModel.submit()
        })

        val model1 = viewModel
        // Subscribed last, once views and listener are ready; the dispatcher depends on
        // usedInReusedScene.
        selectSubscribe(
            model1,
            StateSelector,
            ActionSelector,
            ErrorSelector,
            DispatcherProvider.of(model1.usedInReusedScene),
            null,
            FormSubscriber(this, contentView, actionButton)
        )
    }


}
