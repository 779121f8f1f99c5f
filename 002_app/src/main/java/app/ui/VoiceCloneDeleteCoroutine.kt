/*
 * Deletes the voice clone on the IO dispatcher while a loading dialog is shown. A zero code clears
 * the prepared effect, shows a toast confirming the deletion and shows the result. Any other code
 * shows an error dialog for that code.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.capabilities.audio.voiceclone.VoiceCloneUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun voiceCloneDeleteCoroutine(panel: FilterPanelTask) {
    TraceLogger.begin("EditorProVoiceClonePanelComponent@dff1.showDeleteDialog\$1\$1\$1")
    
    panel.showLoadingDialog()
    
    val errorCode = withContext(Dispatchers.IO) {
        deleteVoiceClone()
    }
    
    // 0 means the request succeeded, anything else is an error code
    if (errorCode == 0) {
        // Empty strings and null prepare a blank effect bean once the clone is gone.
        panel.prepareEffectBean("", "", null)
        panel.dismissLoadingDialog()
        
        val context = ContextHelper.getActivity(panel)
        val activity = ContextHelper.getActivity(panel)
        val strArr = activity.getString(R.string.voice_clone_deleted)
        val toast = ToastBuilder(context)
        toast.setText(strArr)
        toast.show()
        
        // The callback is empty here, unlike recreate, which starts cloning again from its result
        // callback.
        panel.showResult {}
    } else {
        val activity = ContextHelper.getActivity(panel)
        VoiceCloneUtils.showErrorDialog(errorCode, activity)
        // Both branches dismiss the loading dialog; here it happens after the error dialog is
        // requested.
        panel.dismissLoadingDialog()
    }
    
    TraceLogger.end("EditorProVoiceClonePanelComponent@dff1.showDeleteDialog\$1\$1\$1")
}
