/*
 * Binds a balance payment option into a BalanceElementView. The view gets side padding, then
 * rounded-corner styling when certain conditions hold, then its checked state, tracking values and
 * paySource, and bind runs last. The rounded style depends on the method's installment info, on an
 * OrderSubmitSource found under "order_submit", and on whether a balance is present. Unlike the
 * title holder, this lookup has no default, so orderSubmit may be null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.ui.BalanceElementItem
import app.ui.BalanceElementView
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PaymentArgsReader
import app.ui.PaymentDefaultAdapter
import app.ui.ServiceCacheConfig
import app.ui.ViewStyle
import app.ui.ViewStyler
import app.ui.dpToPx
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import paymentservice.OrderSubmitSource
import viewtracking.NamedView

class BalanceElementViewHolder(
    parent: ViewGroup,
    val adapter: PaymentDefaultAdapter
) : ECJediViewHolder(BalanceElementView(parent.context)), NamedView {

    override fun getViewName(): String {
        return "BalanceElementViewHolder"
    }

    var cachedOrderSubmit: OrderSubmitSource? = null

    val serviceMode = ServiceCacheConfig.mode

    private val viewModel: PaymentViewModel by viewModel()

    // A negative mode resolves the service lazily; otherwise it is looked up and cached once found.
    val orderSubmitLazy: LazyValue<OrderSubmitSource?>? =
        if (serviceMode < 0) {
            LazyFactory.create { PaymentArgsReader.find(this, "order_submit") as OrderSubmitSource? }
        } else {
            null
        }

    /**
     * In the non-negative mode a null result is stored, but it fails the cached != null check, so
     * the lookup is repeated on each access until a source is found.
     */
    private val orderSubmit: OrderSubmitSource?
        get() {
            if (serviceMode < 0) {
                return orderSubmitLazy!!.value
            }
            val cached = cachedOrderSubmit
            if (cached != null) {
                return cached
            }
            val source = PaymentArgsReader.find(this, "order_submit") as OrderSubmitSource?
            cachedOrderSubmit = source
            return source
        }

    override fun onBind(item: Any) {
        item as BalanceElementItem
        // A null balance counts as invalid, and so does an empty one.
        val invalidBalance = item.paymentMethod.balance.isNullOrEmpty()

        itemView.updatePadding(
            left = 16.dpToPx(),
            right = 16.dpToPx()
        )

        // Styling is skipped only when installmentInfo exists and its plans are null or non-empty.
        // For example, no installmentInfo, or installmentInfo with an empty plan list, lets the
        // checks below run.
        if (!(item.paymentMethod.installmentInfo != null && (item.paymentMethod.installmentInfo?.installmentPlans == null || item.paymentMethod.installmentInfo?.installmentPlans?.isNotEmpty() == true))) {
            val source = orderSubmit
            // A missing order-submit source is treated the same as an enabled one. With a
            // non-empty balance such as "10", the view gets 16dp rounded corners.
            if (source == null || source.isEnabled()) {
                if (invalidBalance.not()) {
                    ViewStyler.apply(itemView, ViewStyle(roundCorners = true, cornerRadius = 16.dpToPx()))
                }
            }
        }

        itemView.apply {
            (this as BalanceElementView).apply {
                // Every field is set before bind, so bind sees this item's checked state and the
                // adapter's current paySource.
                hasCheckedPaymentMethod = item.checked
                trackParams = viewModel.extraParams
                paymentLogger = viewModel.pageOptions
                paySource = adapter.paymentState.paySource
                bind(
                    item.element,
                    item.paymentMethod,
                    viewModel.getElementsForMethod(item.paymentMethod, item.element.id ?: ""),
                    item.extra
                )
            }
        }
    }
}
