/*
 * Runs an RtcCaptureStartContinuation for the module on the module's RTC context and suspends
 * until it completes.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun startRtcCaptureCoroutine(rtcModule: RtcModule) {
    val rtcCaptureStartContinuation = RtcCaptureStartContinuation(rtcModule)
    withContext(rtcModule.rtcContext, rtcCaptureStartContinuation)
}
