/*
 * Serializable description of how a UCP entry was opened, with two derived flags for CSP checkout
 * and visit-site display; null types make both flags false.
 */
package app.ui

import java.io.Serializable

data class UcpEntryContext(
    val entryCheckoutType: EntryType = EntryType.STANDARD,
    val paymentType: PaymentType? = null,
    val viewSiteType: ViewSiteType? = null,
    val viewSiteUrl: String? = null,
    val resumeFromOrder: Boolean = false
) : Serializable {
    val shouldLaunchCspCheckout: Boolean
        get() = paymentType == PaymentType.LAUNCH_CSP_CHECKOUT
    val shouldShowVisitSite: Boolean
        get() = viewSiteType == ViewSiteType.VISIBLE
}
