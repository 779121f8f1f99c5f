/*
 * After a fixed delay, either forces a debug product state into a PdpPreloadManager's stateFlow or
 * starts a periodic recommendation fetcher. The debug values waterfall_empty, waterfall_failed and
 * loading set DefaultHandler, an Error, or a loading state on a PdpLoadSuccess page. Any other
 * value builds a Cancellable5 over the manager's scope with preload, start, end and retry
 * callbacks, stores it in the manager's fetcher and starts it.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS411S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

private suspend fun `scheduleRecommendationPreloadCoroutine`(preloadManager: PdpPreloadManager, pageData: PdpPageData) {
    TraceLogger.begin("PdpPreloadManager@1b72.scheduleRecommendationPreload$1")
    // Suspends 5000 ms before any state change or fetch, so cancellation during the wait skips all
    // of them.
    delay(5000L)
    if (DebugConfig4.debugState() == "waterfall_empty") {
        val state = preloadManager.stateFlow
        // Reads the current value and rewrites it only if it is a PdpLoadSuccess, repeating until
        // compareAndSet sees no concurrent change. Other events are written back unchanged.
        while (true) {
            val store = state.value
            val scale = store as PageEvent2
            var scale2 = scale
            if (scale is PdpLoadSuccess) {
                scale2 = PageDataUtils.withProductState(scale, DefaultHandler)
            }
            if (state.compareAndSet(store, scale2)) {
                break
            }
        }
    } else {
        if (DebugConfig4.debugState() == "waterfall_failed") {
            val result = preloadManager.stateFlow
            while (true) {
                val lastState = result.value
                val lastLat = lastState as PageEvent2
                var lastLat2 = lastLat
                if (lastLat is PdpLoadSuccess) {
                    lastLat2 = PageDataUtils.withProductState(lastLat, Error("Failed to load products"))
                }
                if (result.compareAndSet(lastState, lastLat2)) {
                    break
                }
            }
        } else {
            if (DebugConfig4.debugState() == "loading") {
                val state2 = preloadManager.stateFlow
                while (true) {
                    val status = state2.value
                    val moto = status as PageEvent2
                    var moto2 = moto
                    if (moto is PdpLoadSuccess) {
                        moto2 = PageDataUtils.toLoading(moto)
                    }
                    if (state2.compareAndSet(status, moto2)) {
                        break
                    }
                }
            } else {
                // Timeout and period are both 12000 ms, and cancelOnError is false.
                preloadManager.fetcher = Cancellable5(
                    preloadManager.scope,
                    PreloadRecommendationsContinuation(preloadManager, pageData),
                    captured = AwS518S0100000_15_I1(preloadManager, 122),
                    onStart = AwS380S0200000_15_I1(preloadManager, pageData, 51),
                    onEnd = AwS549S0100000_15_I1(preloadManager, 150),
                    tag = "UcpRecommendFetcher",
                    onRetry = AwS411S0200000_15_I1(preloadManager, pageData, 32),
                    timeoutMillis = 12000L,
                    periodMillis = 12000L,
                    cancelOnError = false
                )
                // Starts the fetcher just stored on the manager, passing false.
                preloadManager.fetcher!!.start(false)
            }
        }
    }
    TraceLogger.end("PdpPreloadManager@1b72.scheduleRecommendationPreload$1")
}
