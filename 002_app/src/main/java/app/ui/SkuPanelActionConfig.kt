/*
 * Serializable pairing of a SKU panel purpose with a button group strategy, with PDP and cart-edit
 * presets.
 */
package app.ui

import java.io.Serializable

data class SkuPanelActionConfig(
    val purpose: SkuPanelPurpose,
    val buttonGroupStrategy: ButtonGroupStrategy
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
        val pdpDefault = SkuPanelActionConfig(SkuPanelPurpose.PDP_ADD_TO_CART, PdpButtonStrategy)
        val cartSkuEdit = SkuPanelActionConfig(SkuPanelPurpose.CART_SKU_EDIT, CartSkuEditButtonStrategy)
    }

    /**
     * All three button flags come straight from buttonGroupStrategy.
     */
    val showsBuyNowButton: Boolean
        get() = buttonGroupStrategy.showsBuyNowButton

    val showsAddCartButton: Boolean
        get() = buttonGroupStrategy.showsAddCartButton

    val showsConfirmButton: Boolean
        get() = buttonGroupStrategy.showsConfirmButton
}
