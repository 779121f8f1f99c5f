/*
 * Stateless helpers for product-page state: one returns a copy of the page data with buy-now
 * button settings changed, one builds a key-sorted query string, and one maps an error message to
 * an ErrorType by substring checks.
 */
package app.ui

object PdpStateUtils {

    fun withBuyNowState(
        pageData: PdpPageData,
        enabled: Boolean,
        useDefaultLabel: Boolean
    ): PdpPageData {
        // With no bottom bar, the same pageData instance is returned unchanged.
        val bottom = pageData.bottomBar ?: return pageData
        val label = if (useDefaultLabel) {
            AppContextHolder.appContext().getString(R.string.pdp_shop_now)
        } else {
            bottom.buyNowButtonLabel
        }
        // The copy also resets actionPanelState to CollapsedState on every call.
        return pageData.copy(
            bottomBar = bottom.copy(
                buyNowEnabled = enabled,
                buyNowUseDefaultStyle = useDefaultLabel,
                buyNowButtonLabel = label,
                actionPanelState          = CollapsedState
            )
        )
    }

    /**
     * Sorting by key makes the output independent of map order, e.g. {b=2, a=1} gives "a=1&b=2";
     * an empty map gives "", and nothing is URL-encoded.
     */
    fun toSortedQuery(params: Map<String, String>): String =
        params.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value}" }

    fun toErrorType(message: String): ErrorType {
        val msg = message.lowercase()
        // The first matching branch wins, so "Socket error 404" maps to NETWORK rather than
        // UNAVAILABLE; unmatched messages fall through to SERVER.
        return when {
            "timed out" in msg || "timeout" in msg ->
                ErrorType.NETWORK
            "unable to resolve" in msg || "unable to connect" in msg ->
                ErrorType.NETWORK
            "connection" in msg || "socket" in msg ->
                ErrorType.NETWORK
            "io" in msg || "network" in msg ->
                ErrorType.NETWORK
            "404" in msg || "not found" in msg ->
                ErrorType.UNAVAILABLE
            "ucp fetch failed" in msg ->
                ErrorType.UNAVAILABLE
            "500" in msg || "502" in msg ||
            "503" in msg || "504" in msg ->
                ErrorType.SERVER
            else -> ErrorType.SERVER
        }
    }
}
