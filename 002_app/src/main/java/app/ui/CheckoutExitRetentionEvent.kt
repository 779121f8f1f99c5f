/*
 * Pairs an AddressState level with a PopupRequest2 for checkout exit retention.
 */
package app.ui

internal data class CheckoutExitRetentionEvent(
    val level: AddressState,
    val popupRequest: PopupRequest2,
)
