package app.ui

import com.ss.android.ugc.aweme.offlinepush.signal.OfflinePushSignalCollectComponent

import kotlinx.coroutines.delay

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS47S0000100_35_I1

suspend fun starveTimingCoroutine(timeoutMs: Long, signal: OfflinePushSignalCollectComponent) {
    TraceLogger.begin("OfflinePushSignalCollectComponent@fc5b.startStarveTiming\u0024\u0031")
    delay(timeoutMs)
    signal.diContainer.addSignal(AwS47S0000100_35_I1(timeoutMs, 1))
    signal.starveJob = null
    if (ActivityTracker.isForeground()) {
        val sig = AFwS160S0000000_35_I1.`get$arr$`(633)
        signal.diContainer.addSignal(sig)
    } else {
        val state = BackgroundState2
        state.startTimeMillis = System.currentTimeMillis()
        state.reason = "starve"
    }
    TraceLogger.end("OfflinePushSignalCollectComponent@fc5b.startStarveTiming\u0024\u0031")
}
