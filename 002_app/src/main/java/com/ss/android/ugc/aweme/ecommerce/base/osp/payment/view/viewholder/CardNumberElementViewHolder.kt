/*
 * Binds the card number field into a CardNumberInputView. Focus, value, verify and error-clear
 * events go to the CardElementHolder through method references, and OCR requests go to the
 * PaymentViewModel. The style depends on the adapter item at editPreviewApi + 1. An ElementWrapper
 * there gives a highlighted background, and any other item gives a transparent one. A divider is
 * drawn only for an AnchorPaymentItemInfo, or when no item exists there.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.ui.AnchorPaymentItemInfo
import app.ui.CardElementHolder
import app.ui.CardNumberInputView
import app.ui.ElementColors
import app.ui.ElementWrapper
import app.ui.PaymentDefaultAdapter
import app.ui.ViewStyle
import app.ui.ViewStyler
import app.ui.dpToPx
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

class CardNumberElementViewHolder(
    parent: ViewGroup,
    val adapter: PaymentDefaultAdapter
) : ECJediViewHolder(CardNumberInputView(parent.context)) {

    val viewModel: PaymentViewModel by viewModel()

    override fun onBind(item: Any) {
        item as CardElementHolder

        itemView.updatePadding(
                left = 16.dpToPx(),
                right = 16.dpToPx()
        )

        ViewStyler.apply(
            itemView,
            if (adapter.getItem(editPreviewApi + 1, false) != null) {
                // For example, an ElementWrapper next gives a highlight with no divider, while an
                // AnchorPaymentItemInfo gives a transparent background with a divider.
                ViewStyle(
                    backgroundColorId = if (adapter.getItem(editPreviewApi + 1, false) is ElementWrapper) ElementColors.highlight else ElementColors.transparent,
                    withDivider = adapter.getItem(editPreviewApi + 1, false) is AnchorPaymentItemInfo
                )
            } else {
                ViewStyle(
                    backgroundColorId = ElementColors.transparent,
                    withDivider = true
                )
            }
        )

        (itemView as CardNumberInputView).let {
            // The references are bound to this item instance, and every bind replaces the ones
            // from the previous item, so a recycled view reports to the current holder.
            it.focusChange = item::onFocusChange
            it.onPaymentMethodIdentify = { cardType ->
            }
            it.onValueChange = item::onValueChange
            it.onVerify = item::onVerified
            it.onErrorClear = item::onErrorClear
            it.requestOcr = viewModel::requestOcr
            it.paymentLogger = viewModel.pageOptions
            it.bind(
                item.element,
                item.paymentMethod,
                viewModel.getElementsForMethod(item.paymentMethod, item.element.id ?: ""),
                item.extra
            )
        }
    }
}
