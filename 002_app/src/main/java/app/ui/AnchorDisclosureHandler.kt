/*
 * Returns the request payload wrapped in a DisclosureResult only for the anchor panel label, and
 * null for any other label.
 */
package app.ui

class AnchorDisclosureHandler : DisclosureResolver {
    companion object {
        fun labels(): List<String> = listOf("anchor_panel_top_disclosure_label")
    }

    override fun resolve(request: ResolveRequest): DisclosureResult? {
        if (request.label == "anchor_panel_top_disclosure_label") {
            return DisclosureResult(request.payload)
        }
        return null
    }
}
