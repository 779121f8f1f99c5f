/*
 * Schedules the data update for a view under the "update_network" timer. Prefetched template data
 * goes through the local update task; when none is found, a fallback value map goes through the
 * plain update task.
 */
package app.ui

import com.lynx.tasm.LynxView
import kotlin.jvm.functions.Function0

class LynxNetworkUpdateTask(
    val key: String,
    val state: TemplateState2,
    val view: LynxView,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val data = LynxDataCenter.getPrefetchedData(key, state)
        if (data != null) {
            LynxDataCenter.timerRegistry.schedule(key, "update_network") {
                LynxLocalDataUpdateTask(view, data, state, key).invoke()
            }
        } else {
            val result = LynxDataCenter.buildFallbackData(key, state, "update_network")
            LynxDataCenter.timerRegistry.schedule(key, "update_network") {
                LynxDataUpdateTask(view, result, state, key).invoke()
            }
        }
        // Both pending records for the key are cleared as soon as the update is scheduled,
        // whichever branch ran.
        LynxDataCenter.pendingUpdates.remove(key)
        PendingRegistry.pendingKeys.remove(key)
    }
}
