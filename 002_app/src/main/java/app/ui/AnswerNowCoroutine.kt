/*
 * Requests an immediate answer for one message, bracketed by matching trace markers.
 */
package app.ui

internal suspend fun answerNowCoroutine(messageId: String) {
    TraceLogger.begin("TakoMultiTurnThinkingViewModel@824f.answerNow$2")
    TakoRepository.answerNow(1, messageId)
    TraceLogger.end("TakoMultiTurnThinkingViewModel@824f.answerNow$2")
}
