/*
 * Handles the Lynx "close_card" action that SeaFeedLynxCardView registers: it logs the close
 * reason, defaulting to "user_close", and destroys the host unless the host is already detached.
 */
package app.ui

class PreviewCloseHandler(
    private val host: SeaFeedLynxCardView
) : EventHandler {
    override suspend fun handleEvent(params: Map<String, Any>?): EventResult {
        val reason = params?.get("close_reason") as? String ?: "user_close"
        SeaLogger.log("SeaFeedLynxCardView", "handle preview close_card, reason=$reason")
        if (!host.isAttachedToWindow) {
            SeaLogger.log(
                "SeaFeedLynxCardView",
                "skip preview close_card: host detached"
            )
            return EventResult()
        }
        host.onDestroy()
        return EventResult()
    }
}
