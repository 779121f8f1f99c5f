/*
 * Answers a permission result by recording tracking events, running onDealCancelOrDeny, and then
 * showing a cancelable dialog that points the user to the app settings. Events go out in a set
 * order: an "allow" action only on repeat requests, then "go_to_settings_show", then
 * "go_to_settings_click" when OK is pressed. openBaseDialog is handed to the dialog as its
 * permissionRequest hook.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumEventTrackingConfig
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import online.lihon.tiktok.R

class AlbumPermissionGrantedCallback(
    private val isFirstRequest: Boolean,
    private val mob: AlbumEventTrackingConfig,
    private val onDealCancelOrDeny: () -> Unit,
    private val activity: HostActivity,
    private val openBaseDialog: () -> Unit
) : PermissionCallback {
    override fun onPermissionResult(grants: IntArray, permissions: Array<String>) {
        // The allow action is tracked only when this is not the first request.
        if (!isFirstRequest) {
            TrackerUtils.trackEvent("asking_permission_action", mob) { put("action", "allow") }
        }
        // Runs before the settings dialog is built, so the caller's cleanup always happens first.
        onDealCancelOrDeny()
        TrackerUtils.trackEvent("go_to_settings_show", mob) { put("platform", "android") }
        val builder = DialogBuilder(activity)
        builder.setTitle(R.string.ihn)
        builder.setMessage(R.string.ihm)
        builder.cancelable = true
        builder.setButtons {
            // autoDismiss closes the dialog on OK, and the click is tracked before settings open.
            setPositiveAction(android.R.string.ok, autoDismiss = true) {
                TrackerUtils.trackEvent("go_to_settings_click", mob) { put("platform", "android") }
                activity.openAppSettings()
            }
        }
        val dialog = AutoDismissPermissionDialog(activity, builder)
        // Unlike the denied callback's empty hook, this one lets the dialog reopen the base
        // dialog.
        dialog.permissionRequest = { openBaseDialog() }
        dialog.show()
    }
}
