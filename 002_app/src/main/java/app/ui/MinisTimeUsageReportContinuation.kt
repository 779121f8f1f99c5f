package app.ui

import com.ss.android.ugc.aweme.minis.page.monitor.MinisTimeUsageApi

/**
 * Reports the usage time through [MinisTimeUsageApi]; failures are ignored.
 */
private suspend fun reportMinisTimeUsage(appId: String, durationMillis: Long) {
    TraceLogger.begin("MinisTimeUsageReporterKt@69ff.reportMinisTimeUsage\$1")
    // A failed report never reaches the caller, so the trace end below still runs afterwards.
    try {
        MinisTimeUsageApi.reportMinisTimeUsage(appId, durationMillis)
    } catch (e: Exception) {
        // reporting is best effort
    }
    TraceLogger.end("MinisTimeUsageReporterKt@69ff.reportMinisTimeUsage\$1")
}
