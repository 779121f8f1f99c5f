/*
 * Serializable shop header fields, plus a flag for showing the shop button.
 */
package app.ui

import java.io.Serializable

internal data class PdpShopHeaderState(
    val shopId: String,
    val shopName: String,
    val shopLogo: String,
    val showShopButton: Boolean,
) : Serializable
