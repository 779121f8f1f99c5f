/*
 * Marks the editor as handling action-up while it awaits that step, then clears the flag, all
 * between paired trace markers.
 */
package app.ui

class ActionUpEmitter(
    private val editor: CutoutEditor
) {
    suspend fun execute() {
        TraceLogger.begin("AMEImageCutoutEditor@22c0.onActionUp\$2")
        editor.isActionUpInProgress = true
        editor.awaitActionUp()
        editor.isActionUpInProgress = false
        TraceLogger.end("AMEImageCutoutEditor@22c0.onActionUp\$2")
    }
}
