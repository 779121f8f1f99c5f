/*
 * Answers any permission result, whatever the grants, with a non-cancelable dialog whose OK button
 * opens the app settings through the host activity.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import online.lihon.tiktok.R

class AlbumPermissionDeniedCallback(private val activity: HostActivity) : PermissionCallback{
    override fun onPermissionResult(grants: IntArray, permissions: Array<String>) {
        val title: String? = activity.getString(R.string.ihn)
        val message = activity.getString(R.string.ihm)
        val builder = DialogBuilder(activity)
        // The title is applied only when it is non-null, while the message is always set.
        if (title != null) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        // Not cancelable, so OK is the dialog's only offered way out.
        builder.cancelable = false
        builder.setButtons {
            setPositiveAction(android.R.string.ok) {
                activity.openAppSettings()
            }
        }
        val dialog = AutoDismissPermissionDialog(activity, builder)
        // An empty hook, so nothing extra runs when the dialog invokes permissionRequest.
        dialog.permissionRequest = {}
        dialog.show()
    }

}
