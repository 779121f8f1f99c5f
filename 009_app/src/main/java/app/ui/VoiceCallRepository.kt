/*
 * Exposes the voice-call HTTP API as suspend functions that switch to Dispatchers.IO. The API
 * proxy comes from AccountService2's Retrofit factory. Each call returns a Result instead of
 * throwing. A response whose isSuccess is false becomes a failure wrapping its errMsg in an
 * IllegalStateException. Any error thrown by the request becomes a failure as well.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.IMVoiceCallApi
import com.ss.android.ugc.aweme.im.callroom.api.model.CreateCallResponse
import com.ss.android.ugc.aweme.im.callroom.api.model.HeartbeatResponse
import com.ss.android.ugc.aweme.im.callroom.api.model.PatchCallResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 通话信令仓库：负责与服务端交互，创建/更新通话及发送心跳。
 */
class VoiceCallRepository : CallRepository {
    /**
     * The proxy is created once when the repository is constructed and is shared by all three
     * requests.
     */
    private val api: IMVoiceCallApi = AccountService2.instance()
        .createRetrofit("tiktok/v1/", false)
        .create(IMVoiceCallApi::class.java)

    override suspend fun createCall(
        roomIds: List<Long>,
        source: String?,
        conversationId: String?,
        extra: String?,
        timeoutSeconds: Long?,
        createTimeMillis: Long?
    ): Result<CreateCallResponse> = withContext(Dispatchers.IO) {
        try {
            // A null timeoutSeconds falls back to 30 seconds, and callerRoomId is always sent as
            // 0.
            val resp = api.createCall(
                CreateCallRequest(
                    roomIds = roomIds,
                    callerRoomId = 0,
                    source = source,
                    extra = extra,
                    conversationId = conversationId,
                    timeoutDuration = timeoutSeconds ?: 30L,
                    createTimestampMs = createTimeMillis ?: 30L
                )
            )
            if (resp.isSuccess) Result.success(resp) else Result.failure(IllegalStateException(resp.errMsg))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun patchCall(
        eventType: Int,
        callSessionId: String?,
        rtcToken: String?,
        appId: String?,
        extra: String?
    ): Result<PatchCallResponse> = withContext(Dispatchers.IO) {
        try {
            val req = PatchCallRequest(
                eventType = eventType,
                callSessionId = callSessionId,
                rtcToken = rtcToken,
                appId = appId,
                extra = extra
            )
            val resp = api.patchCall(req)
            // Example: a response with isSuccess false and errMsg set becomes
            // Result.failure(IllegalStateException(errMsg)), never a thrown exception.
            if (resp.isSuccess) Result.success(resp) else Result.failure(IllegalStateException(resp.errMsg))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Follows the same pattern as createCall and patchCall, sending sessionId and userId in a
     * HeartbeatRequest as given.
     */
    override suspend fun heartbeat(sessionId: String?, userId: String?): Result<HeartbeatResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val resp = api.heartbeat(HeartbeatRequest(sessionId = sessionId, userId = userId))
                if (resp.isSuccess) Result.success(resp) else Result.failure(IllegalStateException(resp.errMsg))
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }
}
