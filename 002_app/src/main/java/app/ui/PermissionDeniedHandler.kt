/*
 * Answers a denied permission result with a cancelable dialog. One button opens the app settings
 * and the other gives up, reporting false through onResult.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog

class PermissionDeniedHandler(
    owner: PermissionFlow,
    host: FragmentActivity,
    onResult: (Boolean) -> Unit,
) : PermissionCallback {
    private val callback: (() -> Unit)? = null
    private val activity: Activity = host
    private val onCancel: (() -> Unit)? = null
    /**
     * Only the secondary button calls confirm; the settings button reports no result at all.
     */
    private val confirm: (Boolean) -> Unit = onResult

    override fun onRequestPermissionsResult(grantResults: IntArray, permissions: Array<String>) {
        val diB = DialogBuilder3(activity).setTitle(activity.getString(2131850836)).setMessage(activity.getString(2131850835))
        diB.cancelable = true
        DialogHelper3.setActions(diB) {
            primaryButton(2131850839) { openAppSettings(activity) }
            secondaryButton(2131850838) {
                onCancel?.invoke()
                confirm(false)
            }
        }
        // The cast back to FragmentActivity holds because activity was assigned from host, which
        // is a FragmentActivity.
        val dlg = AutoDismissPermissionDialog(activity as FragmentActivity, diB)
        dlg.showPermissionDialog()
        callback?.invoke()
    }
}
