/*
 * Runs a StreakPetWidget's creation steps between trace markers while holding the widget's mutex.
 * Initialization, the WidgetRegistry entry, StreakPetManager registration and the addition to the
 * host list therefore never interleave with another holder of that lock.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class StreakPetWidgetOnCreateCoroutine(
    val widget: StreakPetWidget,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("StreakPetWidget@92f0.onCreate$1")
        widget.widgetMutex.withLock {
            widget.initialize()
            synchronized(WidgetRegistry.widgets) {
                WidgetRegistry.widgets[widget] = WidgetRegistry.placeholder
            }
            StreakPetManager.register(widget)
            WidgetHub.host.widgets.add(widget)
        }
        TraceLogger.end("StreakPetWidget@92f0.onCreate$1")
    }
}
