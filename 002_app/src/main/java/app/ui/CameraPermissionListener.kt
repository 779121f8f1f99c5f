/*
 * Acts on a camera permission answer by reading only the first result and returning when it or its
 * state is null. A grant runs the stored action, a permanent denial opens settings, and other
 * states do nothing.
 */
package app.ui

import android.app.Activity

class CameraPermissionListener(
    private val activity: Activity,
    private val onGrantedAction: Function0<kotlin.Unit>
) : PermissionCallback5 {
    override fun onPermissionResult(vararg result: PermissionResult?) {
        val res = result.firstOrNull() ?: return
        val state = res.state ?: return
        when (state) {
            PermissionState.GRANTED -> {
                onGrantedAction()
            }

            PermissionState.DENIED_PERMANENT -> PickerHelper.openSettings(activity)
            else -> {}
        }
    }

    override fun onCanceled() {}
}
