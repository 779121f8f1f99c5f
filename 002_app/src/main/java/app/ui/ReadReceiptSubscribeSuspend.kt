/*
 * Collects the lazily created receipt flow until cancelled, sending each value through a collector
 * built from the conversation id and listener; cancelling the caller's job stops it.
 */
package app.ui

suspend fun readReceiptSubscribeSuspend(
        conversationId: String,
        listener: (ReadReceipt) -> Unit
) {
    TraceLogger.enter("ReadReceiptRepo@2b40.subscribe\$job\$1")
    val flow = ReadReceiptState.lazyFlow.value
    // Collection never completes.
    flow.collect(receiptCollector(conversationId, listener, 2))
}
