/*
 * Writes a string-keyed map of local extension values to the flow source's bizConvExtStore and
 * passes the outcome to a callback, between enter and exit trace calls.
 */
package app.ui

internal class BatchUpdateLocalExtContinuation(private val callback: ResponseCallback, private val model: ConversationListModelImpl, private val batchConvExtMap: Map<String, Any>) {
  suspend operator fun invoke() {
    TraceLogger.enter("ConversationListModelImpl@8f5d.batchUpdateLocalExt\$\$inlined\$bridge\$default\$1")
    val result = try {
      // Getting the store and updating it both sit inside the try, so a throw from either reaches
      // the callback as a -1 failure.
      val extStore = model.sdkProvider.getConversationFlowSource().bizConvExtStore
      extStore.updateLocalExt(batchConvExtMap)
    } catch (e: Throwable) {
      ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", cause = e))
    }
    CallbackUtils.deliver<Unit>(result, callback)
    TraceLogger.exit("ConversationListModelImpl@8f5d.batchUpdateLocalExt\$\$inlined\$bridge\$default\$1")
  }
}
