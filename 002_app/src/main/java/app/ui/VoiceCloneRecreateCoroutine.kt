/*
 * Recreates the voice clone on the IO dispatcher while a loading dialog is shown. A zero code
 * clears the prepared effect and shows the result, whose callback starts voice cloning again. Any
 * other code shows an error dialog for that code, and the loading dialog is dismissed on both
 * paths.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.capabilities.audio.voiceclone.VoiceCloneUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun voiceCloneRecreateCoroutine(panel: FilterPanelTask) {
    TraceLogger.begin("EditorProVoiceClonePanelComponent@dff1.showRecreateCheckDialog\$1\$1\$1")
    
    panel.showLoadingDialog()
    
    val errorCode = withContext(Dispatchers.IO) {
        recreateVoiceClone(panel)
    }
    
    if (errorCode == 0) {
        panel.prepareEffectBean("", "", null)
        panel.dismissLoadingDialog()
        panel.showResult { panel.startVoiceClone() }
    } else {
        val activity = ContextHelper.getActivity(panel)
        VoiceCloneUtils.showErrorDialog(errorCode, activity)
        panel.dismissLoadingDialog()
    }
    
    TraceLogger.end("EditorProVoiceClonePanelComponent@dff1.showRecreateCheckDialog\$1\$1\$1")
}
