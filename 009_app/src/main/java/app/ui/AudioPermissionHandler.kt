/*
 * Maps permission results to two callbacks: the first RECORD_AUDIO entry decides, GRANTED calls
 * onGranted and every other state calls onDenied, while cancellation calls neither.
 */
package app.ui

import android.Manifest

/**
 * 录音权限处理回调
 */
class AudioPermissionHandler(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) : PermissionCallback5 {
    override fun onPermissionResult(vararg list: PermissionResult) {
        for (result in list) {
            if (result.permission == Manifest.permission.RECORD_AUDIO) {
                when (result.state) {
                    PermissionState.GRANTED -> onGranted()
                    PermissionState.THIS_OPERATION_NOT_PERMITTED, PermissionState.DENIED_PERMANENT -> onDenied()
                    else -> onDenied()
                }
                return
            }
        }
        // Reached on an empty list or one without RECORD_AUDIO, which counts as a denial.
        onDenied()
    }

    override fun onCanceled() {
        // 用户取消
    }
}
