/*
 * Sends one heartbeat for a room and user through the repository's API, logging the reply and
 * returning it as a Result instead of throwing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.HeartbeatResponse

internal class CallSignalingHeartbeat(
    private val repository: VoiceCallRepository,
    private val roomId: String,
    private val userId: String,
) : SuspendLambda {
    override suspend fun invoke(): Result<HeartbeatResponse> {
        TraceLogger.begin("CallSignalingAdapter@eb8.heartbeat\$2")
        val retro =
            try {
                // A null api skips the request, so hb is null and the result is the "heartbeat
                // failed" failure, the same message a null reply gives.
                val hb = repository.api?.heartbeat(roomId, userId)
                CallLogger.debug("CallSignalingAdapter", "heartbeat=$hb")
                if (hb != null) Result.success(hb) else Result.failure(Exception("heartbeat failed"))
            } catch (e: ApiError) {
                CallLogger.error("CallSignalingAdapter", "heartbeat failed: ${e.rawResponse}")
                Result.failure(e)
            } catch (e: Exception) {
                CallLogger.error("CallSignalingAdapter", "heartbeat failed: ${e.javaClass.simpleName}: ${e.message}")
                Result.failure(e)
            }
        TraceLogger.end("CallSignalingAdapter@eb8.heartbeat\$2")
        return retro
    }
}
