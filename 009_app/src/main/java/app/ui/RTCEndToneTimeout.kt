package app.ui

import com.ss.android.ugc.aweme.im.callroom.platform.RTCMediaAdapter

internal class RTCEndToneTimeout(
    private val adapter: RTCMediaAdapter,
) : SuspendLambda {
    override suspend fun invoke() {
        TraceLogger.begin("RTCMediaAdapter@b6de.scheduleEndToneTimeout\$1")
        // After 10 s without the end tone finishing, the client is torn down by force.
        kotlinx.coroutines.delay(10_000L)
        CallLogger.warn("RTCMediaAdapter", "RTC: end tone timeout, force destroy")
        adapter.recordEndReason(RTCTimeoutReason.TIMEOUT)
        adapter.destroyClient()
        TraceLogger.end("RTCMediaAdapter@b6de.scheduleEndToneTimeout\$1")
    }
}
