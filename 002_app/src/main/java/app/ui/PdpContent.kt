/*
 * Checkout state carrying loaded page data, printed under the label "Content".
 */
package app.ui

internal data class PdpContent(
    val pageData: OnestepPageData,
) : CheckoutState {
    override fun toString(): String = "Content(pageData=$pageData)"
}
