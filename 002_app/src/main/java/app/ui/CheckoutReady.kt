/*
 * Ready outcome holding a stored user address, printed as Ready(address=...).
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress

data class CheckoutReady(
  val address: CheckoutStoredUserAddress,
) : OutcomeKind() {
  override fun toString(): String = "Ready(address=$address)"
}
