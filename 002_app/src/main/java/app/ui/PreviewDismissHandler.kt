/*
 * Handles the "ecLivePinCardHandleDismissAction" action: it logs the reason, defaulting to
 * "user_close", and calls the host's onDestroy only while the host is attached; otherwise it just
 * returns an empty EventResult.
 */
package app.ui

class PreviewDismissHandler(
    private val host: SeaFeedLynxCardView
) : EventHandler {
    override suspend fun handleEvent(params: Map<String, Any>?): EventResult {
        val reason = params?.get("close_reason") as? String ?: "user_close"
        SeaLogger.log("SeaFeedLynxCardView", "handle preview ecLivePinCardHandleDismissAction, reason=$reason")
        if (!host.isAttachedToWindow) {
            SeaLogger.log(
                "SeaFeedLynxCardView",
                "skip preview ecLivePinCardHandleDismissAction: host detached"
            )
            return EventResult()
        }
        host.onDestroy()
        return EventResult()
    }
}
