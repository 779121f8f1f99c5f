/*
 * Undoes one history step through the component, waits 10 ms, redoes it, and then registers the
 * component's panel listener. Both halves are wrapped in TraceLogger begin/end calls under the
 * same label, and performAction gets false as its second argument each time.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine started from CutoutPanelConsoleBarComponent.onCreate.
 */
class CutoutConsoleBarSuspendLambda(
    val component: CutoutPanelComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("CutoutPanelConsoleBarComponent@4869.onCreate\$1")
        component.performAction(HistoryAction.UNDO, false)
        TraceLogger.end("CutoutPanelConsoleBarComponent@4869.onCreate\$1")
        delay(10L)
        TraceLogger.begin("CutoutPanelConsoleBarComponent@4869.onCreate\$1")
        component.performAction(HistoryAction.REDO, false)
        ListenerRegistry5.register(component.panelListener)
        TraceLogger.end("CutoutPanelConsoleBarComponent@4869.onCreate\$1")
    }
}
