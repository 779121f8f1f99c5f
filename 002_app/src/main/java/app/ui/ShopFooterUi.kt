/*
 * Footer display data for one shop section; mutation loading defaults off.
 */
package app.ui

data class ShopFooterUi(
    val payLabel: String,
    val totalLabel: String,
    val totalPriceText: String,
    val checkoutButtons: List<CheckoutButton>,
    val isMutationLoading: Boolean = false
)
