/*
 * Binds a nested list of sub-payment methods onto a SubPaymentMethodListView. It gives the view
 * the shared PaymentViewModel, a logger, a style and callbacks, then binds the element data. Each
 * check change in the list is reported back to the bound SubPaymentHolder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.DensityUtils
import app.ui.LayoutSpec
import app.ui.ScreenUtils
import app.ui.SubPaymentHolder
import app.ui.SubPaymentMethodListView
import app.ui.ViewCallback
import app.ui.updateLayoutWith
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

internal class SubPaymentMethodViewHolder(parent: ViewGroup, private val parentState: ViewCallback) :
    ECJediViewHolder<SubPaymentHolder>(
        SubPaymentMethodListView(parent.context),
    ) {
    val paymentViewModel: PaymentViewModel by lazyViewModelAnchor(PaymentViewModel::class)

    override fun onBind(data: SubPaymentHolder) {
        // A layout spec is applied only when no adapter item follows this one, making it the last
        // row. Otherwise null is passed to updateLayoutWith.
        itemView.updateLayoutWith(
            if (parentState.getAdapterItem(itemPosition + 1, false) == null) {
                LayoutSpec(ScreenUtils.SPACING_DEFAULT, 0, 0, 0, false, 0, true)
            } else {
                null
            },
        )

        itemView.setPadding(DensityUtils.dp2px(16), itemView.paddingTop, DensityUtils.dp2px(16), itemView.paddingBottom)

        (itemView as SubPaymentMethodListView).apply {
            setPaymentViewModel(paymentViewModel)
            setPaymentLogger(paymentViewModel.pageOptions)
            // The style is built from the view model's paymentMethodsData with a null key. It is
            // null when that data is missing.
            val renderStyle: ButtonStyle? =
                paymentViewModel.paymentMethodsData?.buildStyle(null)
            setStyle(renderStyle)
            setPaymentViewModel(paymentViewModel)
            // Each change reports the element id, the "bin" value from the view's context, the
            // validity, and a result wrapping the view.
            setOnSubPaymentCheckChanged { view, element, isValid, elementWrapper ->
                data.updateElementState(element.id, view.dto.context?.get("bin"), isValid, TupleSubPaymentResult(view))
            }
            setSubPromotionClickListener { subPayment, promotion ->
            }
            // Runs after all setters and listeners are attached. A missing element id is passed as
            // an empty string.
            bind(data.element, data.paymentMethod, paymentViewModel.getElementsForMethod(data.paymentMethod, data.element.id ?: ""), data.extra)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
