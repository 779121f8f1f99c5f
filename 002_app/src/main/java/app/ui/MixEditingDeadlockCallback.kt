package app.ui

internal class MixEditingDeadlockCallback(
    val host: VideoMixEditingMaterialComponent
) : CameraListener {
    override fun onCallback(type: Int, arg1: Int, value: Float, message: String) {
        // Only callback type 4429 is handled; every other type is dropped.
        if (type != 4429) {
            return
        }
        // Handle the callback on a later turn to avoid a deadlock in the VE callback thread
        if (SettingsManager.getInstance().getBoolean(31744, "fix_mix_editing_ve_callback_di_deadlock", true, true)) {
            DelayedExecutor.runDelayed(0L) { host.getOperationApi()?.onVeCallback() }
        } else {
            // With the setting off, onVeCallback runs synchronously on the calling thread.
            host.getOperationApi()?.onVeCallback()
        }
    }
}
