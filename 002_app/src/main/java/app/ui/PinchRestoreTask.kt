/*
 * Runs a deferred pinch restore: it clears the pending-restore slot, then, only while pinch is
 * still suppressed and canRestore agrees, lifts the suppression and runs restoreAction, either
 * posted to the coordinator's main handler or run inline.
 */
package app.ui

import kotlin.jvm.internal.AwS541S0100000_38_I1

class PinchRestoreTask(
    val coordinator: PinchCoordinator?,
    val restoreAction: Runnable?,
    val canRestore: () -> Boolean
) : Runnable {
    override fun run() {
        TraceLogger.begin("LandscapePinchPanelCoordinator@d77c.scheduleRestorePinch\$restore\$1")
        try {
            restorePinch()
        } catch (e: Throwable) {
            // Only filtered throwables are swallowed; any other is rethrown, skipping
            // TraceLogger.end.
            if (!CrashFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("LandscapePinchPanelCoordinator@d77c.scheduleRestorePinch\$restore\$1")
    }

    fun restorePinch() {
        // Cleared before the checks, so later scheduling is free even when this run returns early.
        PinchState.pendingRestore = null
        if (!PinchState.pinchSuppressed) {
            return
        }
        if (!canRestore.invoke()) {
            return
        }
        PinchState.pinchSuppressed = false

        val target = coordinator
        if (target != null) {
            target.mainHandler.post(AwS541S0100000_38_I1(restoreAction, 658))
        } else {
            restoreAction?.run()
        }
    }
}
