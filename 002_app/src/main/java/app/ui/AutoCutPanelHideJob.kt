/*
 * Waits 100 ms, then hides AutoCutComponent through setCoordinatorCallback with visible = false,
 * only when ExperimentGate16 is enabled, inside one trace section.
 */
package app.ui

import kotlinx.coroutines.delay

internal class AutoCutPanelHideJob(private val component: AutoCutComponent) {

    suspend fun run() {
        TraceLogger.beginSection("AutoCutPanelLifecycleDelegate@30db.hidePanel\$1\$1")
        delay(100L)
        if (ExperimentGate16.isEnabled()) {
            component.setCoordinatorCallback { it.copy(visible = false) }
        }
        TraceLogger.endSection("AutoCutPanelLifecycleDelegate@30db.hidePanel\$1\$1")
    }
}
