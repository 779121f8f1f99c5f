/*
 * Sends a patch-call signal, chosen by signalType, for a call, user and room with optional extra
 * data, and returns the reply as a Result. Unlike the create-call and heartbeat lambdas, it builds
 * its own API instance on every invoke instead of reading one from a repository.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.IMVoiceCallApi
import com.ss.android.ugc.aweme.im.callroom.api.model.PatchCallResponse

internal class CallSignalingPatchCall(
    private val signalType: Int,
    private val callId: String,
    private val userId: String,
    private val roomId: String,
    private val extra: String?,
) : SuspendLambda {
    override suspend fun invoke(): Result<PatchCallResponse> {
        TraceLogger.begin("CallSignalingAdapter@eb8.patchCall\$2")
        val retro =
            try {
                // The API is built from the shared retrofit here rather than taken from a repository.
                val api: IMVoiceCallApi? =
                    RetrofitProvider.instance()
                        .createRetrofit("tiktok/v1/", false)
                        .create(IMVoiceCallApi::class.java)
                // extra may be null and is passed through as is. A null api and a null reply both
                // end in the same "patchCall failed" result.
                val signal = api?.patchCall(signalType, callId, userId, roomId, extra)
                CallLogger.debug("CallSignalingAdapter", "patchCall，signalType=$signalType, response=$signal")
                if (signal != null) Result.success(signal) else Result.failure(Exception("patchCall failed"))
            } catch (e: ApiError) {
                // signalType appears in every log line so that failures of different signal kinds
                // can be told apart.
                CallLogger.error("CallSignalingAdapter", "patchCall failed, signalType=$signalType: ${e.rawResponse}")
                Result.failure(e)
            } catch (e: Exception) {
                CallLogger.error("CallSignalingAdapter", "patchCall failed, signalType=$signalType: ${e.javaClass.simpleName}: ${e.message}")
                Result.failure(e)
            }
        TraceLogger.end("CallSignalingAdapter@eb8.patchCall\$2")
        return retro
    }
}
