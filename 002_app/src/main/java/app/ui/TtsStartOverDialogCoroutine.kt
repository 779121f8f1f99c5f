/*
 * Runs the start-over work with a ten-second limit and hides the loading state whether it finishes
 * or times out.
 */
package app.ui

suspend fun ttsStartOverDialogCoroutine(panel: ReadTextPanelView) {
    TraceLogger.begin("TTSPanelColumnView@49d6.startOverDialogShow\$1\$2\$1")
    
    // On timeout this returns null, and the result is ignored either way.
    kotlinx.coroutines.withTimeoutOrNull(10000) {
        ttsStartOverInnerCoroutine(panel)
    }
    
    Dispatcher.post { panel.hideLoadStatus() }
    
    TraceLogger.end("TTSPanelColumnView@49d6.startOverDialogShow\$1\$2\$1")
}
