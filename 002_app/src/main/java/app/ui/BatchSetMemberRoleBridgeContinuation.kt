/*
 * Sends a role change for a list of members in the model's conversation and passes the outcome to
 * the callback. The data source's result, or a failure built from any thrown error, goes through
 * CallbackUtils.dispatch between the trace enter and exit markers.
 */
package app.ui

internal class BatchSetMemberRoleBridgeContinuation(
    private val callback: ResultCallback,
    private val model: ConversationModel,
    private val members: List<String>,
    private val role: Int,
    private val ext: Map<String, String>?,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("ConversationModelImpl@4b41.batchSetMemberRole\$\$inlined\$bridge\$default\$1")
        val cat = try {
            model.flowHolder.getFlowSource().getDataSource().sendRequest(
                role,
                model.conversationId,
                members,
                ext ?: MapUtils2.emptyMap(),
            )
        } catch (e: Throwable) {
            ResultFactory.failure(SdkError(-1, e.message ?: "Unknown error", e))
        }
        CallbackUtils.dispatch(cat, callback)
        TraceLogger.exit("ConversationModelImpl@4b41.batchSetMemberRole\$\$inlined\$bridge\$default\$1")
    }
}
