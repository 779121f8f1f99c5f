/*
 * Binds one address entry of the payment form into an AddressElementView and wires that view to
 * both the ElementWrapper and the PaymentViewModel. onBind first picks a transparent style, with
 * the divider chosen by what the adapter holds at editPreviewApi + 1, and then sets 16dp side
 * padding. Next it installs the value and address callbacks and copies the shipping-address state
 * from the view model. It calls bind last, after every listener and value on the view has been
 * assigned.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.ui.AddressElementView
import app.ui.AnchorPaymentItemInfo
import app.ui.ElementColors
import app.ui.ElementWrapper
import app.ui.PaymentDefaultAdapter
import app.ui.ViewStyle
import app.ui.ViewStyler
import app.ui.dpToPx
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

class AddressElementViewHolder(
    parent: ViewGroup,
    val adapter: PaymentDefaultAdapter
) : ECJediViewHolder(AddressElementView(parent.context)) {

    val viewModel: PaymentViewModel by viewModel()

    override fun onBind(item: Any) {
        // The cast throws ClassCastException for any item that is not an ElementWrapper, so the
        // adapter must send only wrappers to this holder.
        item as ElementWrapper
        ViewStyler.apply(
            itemView,
            if (adapter.getItem(editPreviewApi + 1, false) != null) {
                ViewStyle(
                    backgroundColorId = ElementColors.transparent,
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

        (itemView as AddressElementView).apply {
            // The flag on the wrapper is updated before the optional listener runs, so
            // item.hasValue holds the latest state even when onValueChange is null.
            onValueChange = { hasValue: Boolean, element: ElementDTO ->
                item.hasValue = hasValue
                item.onValueChange?.invoke(hasValue, element)
            }
            onUseShippingAddressChange = {
                viewModel.onUsePreviousDestinationStatusChange(it)
            }
            onRegionPanelStatus = viewModel.unitHandler
            shippingAddress = viewModel.shippingAddress
            useShippingAddress = viewModel.autoRefreshEnabled
            logger = viewModel.pageOptions
            bind(
                item.element,
                item.paymentMethod,
                viewModel.getElementsForMethod(item.paymentMethod, item.element.id ?: ""),
                item.extra
            )
        }
    }
}
