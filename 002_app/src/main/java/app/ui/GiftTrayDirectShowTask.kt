/*
 * Asks the show controller to display one queued gift message directly. The listener is told when
 * the message is shown and the queue when the show finishes. In every case a GiftTrayShowResult
 * carrying the shown flag is then posted immediately on the dispatcher.
 */
package app.ui

internal class GiftTrayDirectShowTask(
    val controller: GiftTrayShowController,
    val message: GiftQueueRequest,
    val showImmediately: Boolean,
    val dispatcher: GiftTaskDispatcher,
    val listener: GiftShowListener,
    val queue: GiftTrayMessageQueue,
    val isDirect: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The flag stays false if tryDirectShow throws, so the fallback result reports the message
        // as not shown.
        var shown = false
        try {
            shown = controller.tryDirectShow(
                message,
                showImmediately,
                { listener.onShown() },
                { queue.onDirectShowFinished(dispatcher, message) }
            )
        } finally {
            // The outcome is handed back even when the show attempt throws
            dispatcher.postImmediate(
                "GiftTrayMessageQueue.tryDirectShow.fallback",
                GiftTrayShowResult(queue, shown, message, isDirect)
            )
        }
    }
}
