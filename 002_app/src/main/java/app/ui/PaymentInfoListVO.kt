/*
 * Wraps the payment methods footer item and the express checkout flag as a checkout module; items
 * match by exact class only.
 */
package app.ui

data class USPaymentInfoListVO(
    val paymentInfoListVO: FooterItem,
    val isInExpressCheckout: Boolean
) : CheckoutModule() {
    override val groupId: String = "payment_methods"
    override val itemId: String = "us_payment_methods_item"
    override fun areItemTheSame(other: ListItem): Boolean {
        return USPaymentInfoListVO::class.java == other.javaClass
    }
}
