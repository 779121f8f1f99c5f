/*
 * Binds the card expiry field into a CardFormState view and forwards its focus, value, verify and
 * error-clear events to the ExpiryFieldValue. It follows the same style rules as the card number
 * holder, except that styling runs before the side padding is set. paymentLogger is assigned only
 * after bind. During bind, the view therefore still holds the logger from any earlier binding, or
 * none on the first one.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.ui.AnchorPaymentItemInfo
import app.ui.CardFormState
import app.ui.ElementColors
import app.ui.ElementWrapper
import app.ui.ExpiryFieldValue
import app.ui.PaymentDefaultAdapter
import app.ui.ViewStyle
import app.ui.ViewStyler
import app.ui.dpToPx
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

class DateElementViewHolder(
    parent: ViewGroup,
    val adapter: PaymentDefaultAdapter
) : ECJediViewHolder(CardFormState(parent.context)) {

    val viewModel: PaymentViewModel by viewModel()

    override fun onBind(item: Any) {
        item as ExpiryFieldValue

        ViewStyler.apply(
            itemView,
            if (adapter.getItem(editPreviewApi + 1, false) != null) {
                // With no item at editPreviewApi + 1, the view uses a transparent background with
                // a divider. With an ElementWrapper there, it uses a highlight with no divider.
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

        itemView.updatePadding(
                left = 16.dpToPx(),
                right = 16.dpToPx()
        )

        (itemView as CardFormState).let {
            // The lambda captures this bind's item, so focus events go to the current
            // ExpiryFieldValue.
            it.focusChange = { view, hasFocus ->
                item.onFocusChange(view, hasFocus)
            }
            it.onValueChange = item::onValueChange
            it.onVerify = item::onVerified
            it.onErrorClear = item::onErrorClear
            it.bind(
                item.element,
                item.paymentMethod,
                viewModel.getElementsForMethod(item.paymentMethod, item.element.id ?: ""),
                item.extra
            )
            it.paymentLogger = viewModel.pageOptions
        }
    }
}
