/*
 * Flushes a metrics entry and, if the entry has a scene, records its update type and data time
 * under that scene, all between trace markers.
 */
package app.ui

class MetricsReportJob(val entry: MetricsTrackEntry) {
    fun run() {
        TraceLogger.begin("MetricsTrackManager@9690.reportMetricsAsync\$1")
        entry.flush()
        entry.scene?.let { scene ->
            MetricsReporter.record(entry.uri, scene, "update_type", false, entry.status, false)
            MetricsReporter.record(entry.uri, scene, "update_data_time", false, entry.dataTime, false)
        }
        DebugLog3.log()
        TraceLogger.end("MetricsTrackManager@9690.reportMetricsAsync\$1")
    }
}
