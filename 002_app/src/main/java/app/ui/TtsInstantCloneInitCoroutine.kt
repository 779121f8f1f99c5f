/*
 * Runs instant-clone init on the IO dispatcher and then hides the panel's loading state; trace
 * begin and end calls bracket the whole run.
 */
package app.ui

import kotlinx.coroutines.Dispatchers

suspend fun ttsInstantCloneInitCoroutine(panel: ReadTextPanelView) {
    TraceLogger.begin("TTSPanelColumnView@49d6.initInstantCloneManage\$1\$1\$1")
    
    val isInitSuccess = kotlinx.coroutines.withContext(Dispatchers.IO) {
        instantCloneInitSuspend()
    }
    
    Dispatcher.post { panel.hideLoadStatus() }
    
    // Zero means success and resets the clone manager, if there is one; any other value calls
    // onStartOverFailed.
    if (isInitSuccess == 0) {
        val instantCloneManager = panel.instantCloneManager
        if (instantCloneManager != null) {
            instantCloneManager.reset()
        }
    } else {
        panel.onStartOverFailed()
    }
    
    TraceLogger.end("TTSPanelColumnView@49d6.initInstantCloneManage\$1\$1\$1")
}
