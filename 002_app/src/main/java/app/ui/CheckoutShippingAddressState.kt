/*
 * Holds the address section's phase and chosen address, starting as RESOLVING with no address.
 * toDisplayState maps this pair to the display state the screen renders.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress

data class CheckoutShippingAddressState(
    val phase: CheckoutPhase = CheckoutPhase.RESOLVING,
    val selectedAddress: CheckoutStoredUserAddress? = null,
) {
    fun toDisplayState(): CheckoutShippingAddressDisplayState {
        return when (phase) {
            CheckoutPhase.RESOLVING -> CheckoutShippingAddressDisplayState.Resolving
            CheckoutPhase.EMPTY -> CheckoutShippingAddressDisplayState.Empty
            // READY with a null address falls back to Empty, so a Ready display state always
            // carries a non-null address.
            CheckoutPhase.READY -> {
                val address = selectedAddress
                if (address == null) {
                    CheckoutShippingAddressDisplayState.Empty
                } else {
                    CheckoutShippingAddressDisplayState.Ready(address)
                }
            }
        }
    }
}
