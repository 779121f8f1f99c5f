/*
 * Waits delayMillis, then calls the dismiss callback, all between begin and end trace markers.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun plusPanelScheduleDismissSuspend(delayMillis: Long, onDismiss: () -> Unit) {
    TraceLogger.begin("PlusPanelGuidanceServiceImpl@7585.scheduleDismiss\$1")
    delay(delayMillis)
    onDismiss()
    TraceLogger.end("PlusPanelGuidanceServiceImpl@7585.scheduleDismiss\$1")
}
