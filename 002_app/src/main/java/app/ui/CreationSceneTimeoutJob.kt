/*
 * Waits ten seconds, then, if the given scope is still active, finishes the metric scene with the
 * flag true and logs a timeout error naming it. Matching trace enter and exit calls bracket the
 * work.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import metrics.SceneMetrics

class CreationSceneTimeoutJob(private val currentScene: MetricScene) {
    suspend fun run(scope: CoroutineScope) {
        TraceLogger.enter("CreationSceneMonitor@3f15.startMetricScene\$job$1")
        delay(10000L)
        if (scope.isActive) {
            SceneMetrics.finishScene(currentScene, true)
            AppLogger.logError(StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("CreationSceneMonitor timeout, scene=").append(currentScene)))
        }
        TraceLogger.exit("CreationSceneMonitor@3f15.startMetricScene\$job$1")
    }
}
