/*
 * Action carrying a network event with its origin, TNC and optional dynamic CDN domains.
 */
package app.ui

data class LegacyEventDomains(
    val event: NetworkApiEvent,
    val originDomain: String,
    val tncDomain: String,
    val dynamicCdnDomain: String?,
): Action() {
    /**
     * The printed label is UpdateLegacyEventDomains, not the class name.
     */
    override fun toString(): String {
        return "UpdateLegacyEventDomains(event=$event, originDomain=$originDomain, tncDomain=$tncDomain, " +
            "dynamicCdnDomain=$dynamicCdnDomain)"
    }
}
