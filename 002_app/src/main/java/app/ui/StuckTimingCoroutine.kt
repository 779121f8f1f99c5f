package app.ui

import com.ss.android.ugc.aweme.offlinepush.signal.OfflinePushSignalCollectComponent

import kotlinx.coroutines.delay

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS47S0000100_35_I1

suspend fun stuckTimingCoroutine(timeoutMs: Long, signal: OfflinePushSignalCollectComponent) {
    TraceLogger.begin("OfflinePushSignalCollectComponent@fc5b.startStuckTiming\u0024\u0031")
    delay(timeoutMs)
    signal.diContainer.addSignal(AwS47S0000100_35_I1(timeoutMs, 2))
    signal.stuckJob = null
    if (ActivityTracker.isForeground()) {
        val sig = AFwS160S0000000_35_I1.`get$arr$`(634)
        signal.diContainer.addSignal(sig)
    } else {
        val state = BackgroundState2
        state.startTimeMillis = System.currentTimeMillis()
        state.reason = "stuck"
    }
    TraceLogger.end("OfflinePushSignalCollectComponent@fc5b.startStuckTiming\u0024\u0031")
}
