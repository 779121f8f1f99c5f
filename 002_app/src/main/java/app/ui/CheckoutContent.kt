/*
 * One snapshot of the whole checkout screen as a CheckoutUiState, combining the address, product,
 * payment and bottom-bar sections with an optional notice and loading toast.
 */
package app.ui

data class Content(
    val addressState: CheckoutShippingAddressDisplayState,
    val productState: ProductSection,
    val paymentState: PaymentMethodSelectorState,
    val bottomBarState: CheckoutOrderSummaryState,
    val pageFlowState: CheckoutEvent,
    val notice: CheckoutSubmitFeedback?,
    val loadingHud: CheckoutToast?,
) : CheckoutUiState()
