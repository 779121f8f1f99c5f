/*
 * Runs on-device priority scoring for a list of conversations. The caller's arguments are bundled
 * into a PriorityScoreCallback, an inference start is recorded, and the conversations go to the
 * shared inference instance, with the callback wrapped as the result handler. If no instance can
 * be obtained, a failed inference is reported and the callback's failure path runs at once. Trace
 * begin and end share one key.
 */
package app.ui

internal suspend fun initPriorityScore(
    conversation: List<Map<String, Any>>,
    conversationId: Long,
    conversationShortId: PriorityInitState,
    inboxType: () -> Unit,
    isPriority: Long,
    originalScore: UpdateSession,
) {
    TraceLogger.begin(
        key = "MessageRequestKvUpdater@d42f.initPriorityScore\$2\$onSuccess\$1",
    )

    val onDeviceScoreCallback = PriorityScoreCallback(
        conversationId,
        isPriority,
        originalScore,
        conversation,
        inboxType,
        conversationShortId,
    )

    CepEngineHolder.track("PitayaInitTask", null, null)
    // Only the first start per type is timed, so the reported duration counts from the earliest
    // call.
    MessageRequestReporter.markInferenceStart(MessageRequestInferenceType.INFERENCE)
    val tarsInst = TarsInferenceHolder.getInstance()
    if (tarsInst == null) {
        MessageRequestReporter.reportInferenceResult(
            type = MessageRequestInferenceType.INFERENCE,
            success = false,
            errorDesc = BlockReason2(
                filterCode = "null inst",
                filterDetail = "runtime",
            ).message,
        )
        onDeviceScoreCallback.onFailed()
    } else {
        tarsInst.runInference(
            conversations = conversation,
            inferenceResultCallback = InferenceResultHandler(
                impl = onDeviceScoreCallback,
            ),
        )
    }
    TraceLogger.end(
        key = "MessageRequestKvUpdater@d42f.initPriorityScore\$2\$onSuccess\$1",
    )
}
