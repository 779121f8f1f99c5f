/*
 * Sends a create-call request through the repository's API and turns the outcome into a Result,
 * logging it either way. The trace markers bracket the whole attempt, so the end marker is reached
 * after success and after either caught failure.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.CreateCallResponse

internal class CallSignalingCreateCall(
    private val repository: VoiceCallRepository,
    private val userIds: List<Long>,
    private val callerUid: String,
    private val conversationId: String,
    private val token: String,
    private val startTime: Long?,
    private val endTime: Long?,
) : SuspendLambda {
    override suspend fun invoke(): Result<CreateCallResponse> {
        TraceLogger.begin("CallSignalingAdapter@eb8.createCall\$2")
        val retro =
            try {
                // If repository.api is null, the request is skipped and signal stays null, which
                // becomes the "response is null" failure below.
                val signal = repository.api?.createCall(userIds, callerUid, conversationId, token, startTime, endTime)
                CallLogger.debug("CallSignalingAdapter", "createCall=$signal")
                if (signal != null) Result.success(signal) else Result.failure(Exception("response is null"))
            } catch (e: ApiError) {
                CallLogger.error("CallSignalingAdapter", "createCall failed: ${e.rawResponse}")
                Result.failure(e)
            } catch (e: Exception) {
                CallLogger.error("CallSignalingAdapter", "createCall failed: ${e.javaClass.simpleName}: ${e.message}")
                Result.failure(e)
            }
        TraceLogger.end("CallSignalingAdapter@eb8.createCall\$2")
        return retro
    }
}
