/*
 * Waits 50 ms, then sets contentVisible to true, inside a trace section.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal suspend fun TurnArcCanvasDelayCoroutine(contentVisible: MutableState<Boolean>) {
    TraceLogger.beginSection("TurnArcCanvasKt@eef1.TurnArcCanvas\$1\$1")
    kotlinx.coroutines.delay(50)
    contentVisible.value = true
    TraceLogger.endSection("TurnArcCanvasKt@eef1.TurnArcCanvas\$1\$1")
}
