/*
 * Holds a scene, its string parameters and report data, waits five seconds, then passes all three
 * unchanged to ProfileTracker.report inside one trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ToolsFluencyReportTask(
    val scene: FluencyScene,
    val params: Map<String, String>,
    val data: FluencyReportData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("ToolsFluencyEventReportKt@7991.sceneReport$1$1")
        delay(5000L)
        ProfileTracker.report(scene, params, data)
        TraceLogger.end("ToolsFluencyEventReportKt@7991.sceneReport$1$1")
    }
}
