/*
 * Handles the click on the final unbind confirmation. It starts the account unbind, with success
 * and failure going to the fragment. It then logs a click_social_account_unbind event, dismisses
 * the dialog, and tells the fragment the unbind was confirmed.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment

/** 解绑最终确认弹窗点击：发起解绑 + 上报 */
class ProfileUnbindDialogListener(
    val activity: HostActivity,
    val fragment: ProfileEditFragment,
) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, so any button of the dialog starts the unbind.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        LocationAuthManager.instance.unbindAccount(
            { fragment.onUnbindSuccess() },
            { errorMessage -> fragment.onUnbindFailed(activity, errorMessage) },
        )
        val params = EventParamsBuilder()
        params.appendParam("platform", "lemon8")
        EventTracker2.onEvent("click_social_account_unbind", params.params)
        dialog.dismiss()
        fragment.onUnbindConfirmed()
    }
}
