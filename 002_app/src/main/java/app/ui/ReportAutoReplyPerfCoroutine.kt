/*
 * Wraps the auto-reply performance report for the current and previous message lists in trace
 * markers, delegating all work to AnalyticsHelper.
 */
package app.ui

class ReportAutoReplyPerfCoroutine(
    private val messages: List<ChatMessage>,
    private val previousMessages: List<ChatMessage>
) {
    suspend fun reportAutoReplyMessagePerf() {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportAutoReplyMessagePerf$1")
        AnalyticsHelper.reportAutoReplyMessagePerfInternal(messages, previousMessages)
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportAutoReplyMessagePerf$1")
    }
}
