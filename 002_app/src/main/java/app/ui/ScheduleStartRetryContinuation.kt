/*
 * Polls conversationManager up to 10 times, waiting 300 ms before each read, so giving up takes at
 * least 3 s. Attaches the first non-null manager, otherwise logs the parent id and calls
 * onUnavailable.
 */
package app.ui

private suspend fun ChildCollectionHistorySource.scheduleStartRetry() {
    val retryStartResult = retryUntilNonNull(
        maxRetries = 10,
        retryIntervalMillis = 300L,
        action = { conversationManager },
        waiter = { Thread.sleep(it) }
    )
    val retriedConversationManager = retryStartResult
    if (retriedConversationManager != null) {
        attachConversation(retriedConversationManager)
    } else {
        CanvasLogger.logError(
            "ChildCollectionHistorySource",
            "conversationManager unavailable after retry parent=$parentId"
        )
        onUnavailable()
    }
}
