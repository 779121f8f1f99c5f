/*
 * Reacts to a permission result by showing a dialog with fixed title and message strings. Its
 * buttons are built from the activity, the two actions and onDismiss.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS94S0400000_14_I1

class PermissionDeniedHandler2(
    val owner: PermissionOwner,
    val activity: HostActivity,
    val cancelable: Function0<Unit>,
    val resultCallback: Function0<Unit>,
    val shouldCancel: Boolean,
    val onDismiss: Function2<Boolean, PermissionDialogResult, Unit>,
    val onCancelAction: Function0<Unit>?
) : PermissionCallback {
    /**
     * The grantResults and permissions passed in are not read; the dialog looks the same for every
     * result.
     */
    override fun onPermissionsResult(grantResults: IntArray, permissions: Array<String>) {
        val dialog = DialogBuilder2(activity)
        dialog.setTitle(activity.getString(2131850836))
        dialog.setMessage(activity.getString(2131850835))
        dialog.cancelable = shouldCancel
        DialogHelper.setButtons(dialog, AwS94S0400000_14_I1(activity, cancelable, resultCallback, onDismiss, 15))
        AutoDismissPermissionDialog(activity, dialog).showPermissionDialog()
        // This runs after the dialog has been asked to show, and only when an action was supplied.
        onCancelAction?.invoke()
    }
}
