/*
 * Waits 100 ms, then hides EditAutoCutComponent by copying its state with visible = false, but
 * only if ExperimentGate16 is enabled, all inside one trace section.
 */
package app.ui

import kotlinx.coroutines.delay

internal class AutoCutComponentHideJob(private val component: EditAutoCutComponent) {

    suspend fun run() {
        TraceLogger.beginSection("EditAutoCutComponent@9215.hide\$1")
        delay(100L)
        if (ExperimentGate16.isEnabled()) {
            component.updateState { it.copy(visible = false) }
        }
        TraceLogger.endSection("EditAutoCutComponent@9215.hide\$1")
    }
}
