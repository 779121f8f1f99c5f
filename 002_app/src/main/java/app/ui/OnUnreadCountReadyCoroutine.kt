/*
 * Once the unread count is ready, asks the inbox hook to refresh it inside a traced section.
 */
package app.ui

class OnUnreadCountReadyCoroutine(
    private val inboxHook: InboxHook
) {
    suspend fun run() {
        TraceLogger.begin("ChatListInboxPreloadManager@ec5b.onUnreadCountReady\$1")
        inboxHook.refreshUnreadCount()
        TraceLogger.end("ChatListInboxPreloadManager@ec5b.onUnreadCountReady\$1")
    }
}
