/*
 * Periodically samples network features for one data set and reports them. It shares the
 * reporter's isCapturing flag, and each loop waits one period before trying to win that flag.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class WeakNetworkSampleJob(
    private val config: WeakNetworkConfig2,
    private val reporter: WeakNetworkCaptureReporter,
) {

    suspend fun run() {
        // 初始化时都要延迟指定时间。
        while (coroutineContext.isActive) {
            delay(config.samplePeriodMs)
            // Skip this round while a previous capture is still running
            if (reporter.isCapturing.compareAndSet(false, true)) {
                try {
                    // A collector failure or a null result skips the report for this round without
                    // stopping the loop.
                    runCatching {
                        reporter.featureCollector(config.dataSetName)
                    }.getOrNull()?.let { features ->
                        reporter.reportSink("weak_network_feature_sample", features)
                    }
                } finally {
                    // The flag is cleared in finally, so a throwing report still lets later rounds
                    // capture.
                    reporter.isCapturing.set(false)
                }
            }
        }
    }
}
