/*
 * Holds a store value plus flags recording whether frozen-coin and email shows were logged.
 */
package app.ui

data class WalletBottomFixedBodyInternalState(
    val store: String = "",
    val frozenCoinShowLogged: Boolean = false,
    val emailShownLogged: Boolean = false
)
