/*
 * Reports metadata errors by launching a report task on an IO supervisor scope, and does nothing
 * when the logger setting is off.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object MetadataLogger {

    /**
     * Read once on first use and kept for the life of the process.
     */
    private val enabled: Boolean by lazy { MetadataLoggerSettings.isEnabled() }

    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.IO
    )

    fun logMetadataError(probes: Long, message: String, failure: Throwable, isFatal: Boolean) {
        if (!enabled) return
        runCatching {
            scope.launch(block = PersistenceEtReportTask(message, probes, isFatal, failure))
        }
    }
}
