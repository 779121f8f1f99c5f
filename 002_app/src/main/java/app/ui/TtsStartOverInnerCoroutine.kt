/*
 * Runs start-over on the IO dispatcher; a zero result resets the clone manager, hides loading and
 * then calls startOver, and any other result calls onStartOverFailed.
 */
package app.ui

import kotlinx.coroutines.Dispatchers

suspend fun ttsStartOverInnerCoroutine(panel: ReadTextPanelView) {
    TraceLogger.begin("TTSPanelColumnView@49d6.startOverDialogShow\$1\$2\$1\$1")
    
    val isResetSuccess = kotlinx.coroutines.withContext(Dispatchers.IO) {
        startOverSuspend()
    }
    
    if (isResetSuccess == 0) {
        val instantCloneManager = panel.instantCloneManager
        if (instantCloneManager != null) {
            instantCloneManager.reset()
        }
        // Loading is hidden after the reset and before startOver begins.
        Dispatcher.post { panel.hideLoadStatus() }
        
        // The manager is read again, so if it is null at this point, startOver is skipped.
        val instantCloneManagerStart = panel.instantCloneManager
        if (instantCloneManagerStart != null) {
            instantCloneManagerStart.startOver()
        }
    } else {
        panel.onStartOverFailed()
    }
    
    TraceLogger.end("TTSPanelColumnView@49d6.startOverDialogShow\$1\$2\$1\$1")
}
