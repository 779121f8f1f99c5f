/*
 * Binds one input field of a payment form (a PhoneElementSelection) onto a FormFieldStateB.
 * Spacing depends on which adapter item follows this one. Value changes, verification and error
 * clearing are routed back to the bound data object. The view is bound last, after every callback
 * has been attached.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnchorPaymentItemInfo
import app.ui.DensityUtils
import app.ui.ElementWrapper
import app.ui.FormFieldStateB
import app.ui.LayoutSpec
import app.ui.PaymentInputBase
import app.ui.PhoneElementSelection
import app.ui.ScreenUtils
import app.ui.ViewCallback
import app.ui.updateLayoutWith
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

internal class PhoneElementViewHolder(parent: ViewGroup, private val parentState: ViewCallback) :
    ECJediViewHolder<PhoneElementSelection>(
        FormFieldStateB(parent.context),
    ) {

    private val paymentViewModel: PaymentViewModel by lazyViewModelAnchor(PaymentViewModel::class)

    override fun onBind(data: PhoneElementSelection) {
        // Example: if the next item is an ElementWrapper, the top spacing is SPACING_LARGE; any
        // other next item gives SPACING_DEFAULT. With no next item, the spec uses SPACING_DEFAULT
        // and sets the last flag to true.
        val layoutSpec = if (parentState.getAdapterItem(itemPosition + 1, false) != null) {
            val isLast = parentState.getAdapterItem(itemPosition + 1, false) is AnchorPaymentItemInfo
            val topSpacing = if (parentState.getAdapterItem(itemPosition + 1, false) is ElementWrapper) {
                ScreenUtils.SPACING_LARGE
            } else {
                ScreenUtils.SPACING_DEFAULT
            }
            LayoutSpec(topSpacing, 0, 0, 0, false, 0, isLast)
        } else {
            LayoutSpec(ScreenUtils.SPACING_DEFAULT, 0, 0, 0, false, 0, true)
        }
        itemView.updateLayoutWith(layoutSpec)

        itemView.setPadding(DensityUtils.dp2px(16), itemView.paddingTop, DensityUtils.dp2px(16), itemView.paddingBottom)

        val view = itemView as PaymentInputBase

        // Each change reports the element id, the "bin" value from its context (which may be
        // null), the validity, and a result wrapping the element.
        view.setOnValueChange { elementWrapper, element, isValid ->
            data.updateElementState(element.id, element.dto.context?.get("bin"), isValid, TupleElementResult(element))
        }

        view.setOnVerify { elementWrapper, inputValue, job ->
            when (elementWrapper.dto.context?.contains("bin")) {
                true -> {}
                else -> elementWrapper.dto.verifyInputContent(inputValue).apply {
                    job.invoke(first, second)
                }
            }
        }

        view.setOnErrorClear(data::clearError)

        // A missing element id is passed to getElementsForMethod as an empty string.
        view.bind(data.element, data.paymentMethod, paymentViewModel.getElementsForMethod(data.paymentMethod, data.element.id ?: ""), data.extra)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
