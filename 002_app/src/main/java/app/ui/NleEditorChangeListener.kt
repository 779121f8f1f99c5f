package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

internal class NleEditorChangeListener(
    val host: VideoMixEditingMaterialComponent
) : NLEEditorListener() {
    override fun onChanged() {
        // Handle the change on a later turn to avoid a deadlock in the VE callback thread
        if (SettingsManager.getInstance().getBoolean(31744, "fix_mix_editing_ve_callback_di_deadlock", true, true)) {
            DelayedExecutor.runDelayed(0L) { host.getOperationApi()?.onEditorChanged() }
        } else {
            // With the setting off, onEditorChanged runs synchronously inside onChanged.
            host.getOperationApi()?.onEditorChanged()
        }
    }
}
