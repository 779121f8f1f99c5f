/*
 * Wraps add-on order data as a checkout list module; any other USAddonOrderVO counts as the same
 * item, whatever its data.
 */
package app.ui

data class USAddonOrderVO(
    val addonOrderVO: AddonOrderData
) : CheckoutModule() {
    override val groupId: String = "addon_order"
    override val itemId: String = "addon_order_item"

    override fun areItemTheSame(other: ListItem): Boolean {
        return when (other) {
            is USAddonOrderVO -> {
                true
            }
            else -> super.areItemTheSame(other)
        }
    }
}
