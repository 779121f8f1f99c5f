/*
 * On leaving the assistant chat, reports an exit event whose is_first_enter flag says whether the
 * current user id differs from the last one stored, then clears the shared recent-message-id set
 * under its lock and MarkdownAnalysis's recent messages.
 */
package app.ui

class AIAsstChatExitCoroutine {
    suspend fun onAIAsstChatExit() {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.onAIAsstChatExit$1")
        val sessionType = CurrentUserProvider.currentUserId()

        val isFirstEnter = if (AnalyticsHelper.lastSessionType != sessionType) "1" else "0"
        AnalyticsHelper.lastSessionType = sessionType

        AnalyticsHelper.reportEvent("ttsocial_aiasst_chat_exit", MapUtils2.toMap(
            Pair("enter_from", "notification_page"),
            Pair("is_first_enter", isFirstEnter)
        ))

        val recentIds = AnalyticsHelper.recentMessageIds
        synchronized(recentIds) {
            recentIds.clear()
        }
        MarkdownAnalysis.clearRecentMessages()
        TraceLogger.end("IMSmartReplyAnalysis@270c.onAIAsstChatExit$1")
    }
}
