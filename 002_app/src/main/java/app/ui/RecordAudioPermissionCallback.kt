/*
 * Handles permission results for RECORD_AUDIO only. A granted state runs onSuccess, while a
 * permanent denial or a disallowed operation passes the activity to the assem's denial handler.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem

// ── RecordAudioPermissionCallback.kt ──
class RecordAudioPermissionCallback(
    val onSuccess: () -> Unit,
    val assem: BulletinVoiceRecordAssem,
    val activity: Activity
) : PermissionCallback5 {

    /**
     * Cancelling does nothing, so neither onSuccess nor the denial handler runs.
     */
    override fun onCanceled() {
    }

    override fun onPermissionsResult(
        vararg results: PermissionResult
    ) {
        // The loop never breaks, so each matching result is handled, and duplicate entries act
        // more than once.
        for (permissionResult in results) {
            if (permissionResult.permission == "android.permission.RECORD_AUDIO") {
                when (permissionResult.state) {
                    PermissionState.DENIED_PERMANENT, PermissionState.THIS_OPERATION_NOT_PERMITTED ->
                        assem.handleRecordPermissionDenied(activity)

                    PermissionState.GRANTED -> onSuccess()

                    else -> {}
                }
            }
        }
    }
}
