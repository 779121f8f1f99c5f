/*
 * Holds the checkout source, a nullable login flag and the last step; toString labels it
 * CheckoutFlowContextSnapshot.
 */
package app.ui

data class CheckoutContextSnapshot(
    val source: String,
    val isLoggedIn: Boolean?,
    val lastStep: CheckoutStep
) {
    override fun toString(): String =
        "CheckoutFlowContextSnapshot(source=$source, isLoggedIn=$isLoggedIn, lastStep=$lastStep)"
}
