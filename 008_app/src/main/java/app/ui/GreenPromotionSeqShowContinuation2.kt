/*
 * Wraps the provider's onSeqShow in a trace span and returns its Boolean result unchanged.
 */
package app.ui

internal suspend fun GreenPromotionSeqShowContinuation2(
    provider: GreenPromotionProvider,
    request: SeqShowRequest
): Boolean {
    TraceLogger.begin("GreenPromotionAnimSeqShowProvider@6cdd.onSeqShow\$2")
    val result = provider.onSeqShow(request)
    TraceLogger.end("GreenPromotionAnimSeqShowProvider@6cdd.onSeqShow\$2")
    return result
}
