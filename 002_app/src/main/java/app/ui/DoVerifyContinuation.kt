/*
 * Sends the do-verify request for the current verification and wraps it in risk tracking. A
 * session token is looked up only while the risk V2 switch is on. With a token, a
 * "verify_submitted" stage is reported before the call, and afterwards a VerifyTrackEvent is
 * dispatched carrying the response or error and the elapsed time. A thrown error is reported as a
 * network error and swallowed, so callers get null both when no API service exists and when the
 * call fails.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.pipo.verify.base.model.request.DoVerifyRequest
import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

internal suspend fun VerifyNetworkHandler.doVerify(verifyBizType: String, verifyToken: String): ResponseHolder<BaseResponse<DoVerifyResponse>>? {
    val startTimestamp = System.currentTimeMillis()
    // Elapsed-realtime is monotonic since boot, unlike the wall-clock start above, so the
    // serverElapsedMs duration derived from it is not skewed by clock changes.
    val submitWallMs = SystemClock.elapsedRealtime()

    val sessionToken = if (RiskV2Switch.isEnabled()) {
        // Any exception during the lookup becomes a null token, which turns off both the stage
        // report and the final dispatch.
        runCatching {
            RiskSessionTokens.sessionTokenForVerifyId(getVerifyInfo().verifyId)?.sessionToken
        }.getOrNull()
    } else null

    if (sessionToken != null) {
        // runCatching keeps a tracker failure from stopping the verify call.
        runCatching { config.riskTracker()?.reportStage(sessionToken, "verify_submitted") }
    }

    var response: ResponseHolder<BaseResponse<DoVerifyResponse>>? = null
    var error: Throwable? = null
    try {
        val request = DoVerifyRequest(
            merchantUserId = getVerifyDetail()?.merchantUserId.orEmpty(),
            merchantId = getVerifyDetail()?.merchantId.orEmpty(),
            verifyId = getVerifyInfo().verifyId.orEmpty(),
            verifyType = getVerifyInfo().verifyType.orEmpty(),
            verifyBizType = verifyBizType,
            verifyToken = verifyToken)

        val service = this.getVerifyApi()
        if (service != null) {
            val hybridPageName = VerifyRuntime.hostBridge?.getCurrentPageName?.invoke().orEmpty()
            response = service.verify(request, hybridPageName)
        }
        val result = response
        if (result != null && result.isSuccess) {
            // Only a successful holder publishes. result.data.data may still be null, which
            // publishPageLoadedEvent treats as reason code 0.
            VerifyNetworkHandler.publishPageLoadedEvent(result.data.data)
        }
    } catch (it: Throwable) {
        error = it
        this.config.riskTracker()?.reportNetworkError(
            domain = "/payment/v1/risk/do_verify",
            errorInfo = ErrorMapper.mapError(it),
            endTimestamp = System.currentTimeMillis() - startTimestamp,
            bizScene = "do_verify",
            sessionToken = sessionToken
        )
    }

    if (sessionToken != null) {
        runCatching {
            val tracker = config.riskTracker() ?: return@runCatching
            // coerceAtLeast(0L) clamps any negative difference to zero.
            val serverElapsedDuration = (SystemClock.elapsedRealtime() - submitWallMs).coerceAtLeast(0L)
            // The switch is read again here, so the event is dispatched only if it is still on
            // after the call.
            if (RiskV2Switch.isEnabled()) {
                RiskEventDispatcher.dispatch(VerifyTrackEvent(
                    result = response,
                    throwable = error,
                    tracker = tracker,
                    serverElapsedMs = serverElapsedDuration,
                    sessionToken = sessionToken
                ))
            }
        }
    }

    return response
}
