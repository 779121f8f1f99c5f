/*
 * Builds a signal flow from the scene's emitToolbarSignals, passes it with 600L to
 * _05lu.LJIILJJIL, and forwards each result to onToolbarSignal while the scene is at least
 * STARTED.
 */
package app.ui

import X._05lu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

suspend fun editToolbarObserverCollector(scene: NewEditToolbarScene) {
    TraceLogger.begin("NewEditToolbarScene@2309.initObserver\$21")
    val trigger = _05lu.LJIILJJIL(_05lu.LJ { scene.emitToolbarSignals(this) }, 600L)
        .flowWithLifecycle(scene.lifecycle, Lifecycle.State.STARTED)
    trigger.collect { signal ->
        scene.onToolbarSignal(signal)
    }
    TraceLogger.end("NewEditToolbarScene@2309.initObserver\$21")
}
