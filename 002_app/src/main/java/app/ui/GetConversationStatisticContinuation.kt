/*
 * Reads conversation statistics from the model's flow source and returns that result unchanged,
 * between enter and exit trace calls. A throw goes to the caller without the exit trace.
 */
package app.ui

internal class GetConversationStatisticContinuation(private val model: ConversationListModelImpl) {
  suspend operator fun invoke(): SdkResult<ConversationStatistic> {
    TraceLogger.enter("ConversationListModelImpl@8f5d.getConversationStatistic\$\$inlined\$blockingResult\$1")
    val flowSource = model.sdkProvider.getConversationFlowSource()
    val result = flowSource.getConversationStatistic()
    TraceLogger.exit("ConversationListModelImpl@8f5d.getConversationStatistic\$\$inlined\$blockingResult\$1")
    return result
  }
}
