/*
 * Fills a dialog for one verification method with three buttons and makes it cancelable. The first
 * button logs a removal click and asks the parent view model to remove the method. The second
 * button acts only when enabled: it logs a cancel click and resets the state's action to NONE. The
 * third button has no handler. The strings held by tokenRef and secondaryTokenRef are read when
 * invoke runs, not when the object is built.
 */
package app.ui

import com.huawei.hms.push.constant.RemoteMessageConst
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityAssem

class BackupMethodLambda(
    val tokenRef: ObjectRef<String>,
    val secondaryTokenRef: ObjectRef<String>,
    val enterFrom: String,
    val activity: TwoStepVerificationActivityAssem,
    val method: DeviceHolder,
    val state: MethodState,
    val enabled: Boolean
) : Function1<DialogBuilder, Unit> {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.addButton(0, tokenRef.element) { _ ->
            val eventTracker = EventTracker.create().put("click_button", "remove_method").put("enter_from", activity.parentActivityViewModel.enterFrom).put(RemoteMessageConst.Notification.TAG, method.channelName).put("is_success", 1)
            EventTracker2.logEvent("two_step_verification_manage_dialog_click", eventTracker.values)
            // The state's method must be non-null here, or the `!!` throws before removal starts.
            // Its token is copied into the activity before removeMethod runs.
            activity.authToken = state.method!!.authenticationToken
            val parentActivityViewModel = activity.parentActivityViewModel
            val method2 = method.key
            // The key's own lastToken is passed along with the key.
            parentActivityViewModel.removeMethod(method2, method2.lastToken)
        }
        dialogBuilder.addButton(0, secondaryTokenRef.element) { _ ->
            if (enabled) {
                val eventTracker = EventTracker.create().put("click_button", "cancel").put("enter_from", activity.parentActivityViewModel.enterFrom).put(RemoteMessageConst.Notification.TAG, method.channelName).put("is_success", 1)
                EventTracker2.logEvent("two_step_verification_manage_dialog_click", eventTracker.values)
                // Keeps the same DeviceHolder but clears the pending action to NONE.
                activity.parentActivityViewModel.setStateImmediate { copy(method, ActionType.NONE) }
            }
        }
        // Index 1 with a null handler, so this button only dismisses.
        dialogBuilder.addButton(1, enterFrom, null)
        dialogBuilder.cancelable = true
    }
}
