/*
 * Handles a click on a method row. It finds the DeviceHolder for the navigator's method key in the
 * view model's methodMap and ignores the click if the entry is missing or disabled. A method not
 * yet added is added, with an add-backup click logged. An already added method instead puts an
 * action for that holder into the view model's state.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityViewModel
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationMethodItemCell

class MethodItemClickListener(
    val cell: TwoStepVerificationMethodItemCell,
    val navigator: ManagementNavigator
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val parentActivityViewModel: TwoStepVerificationActivityViewModel = cell.parentActivityViewModel
        val activityData = navigator.hierarchyData
        val method = activityData.methodKey
        val deviceHolder = parentActivityViewModel.methodMap[method]
        if (deviceHolder != null && deviceHolder.enabled) {
            if (!deviceHolder.added) {
                val from = parentActivityViewModel.enterFrom
                EventTracker2.logEvent("two_step_verification_manage_click", EventTracker.create().put("click_button", "add_back_up_method").put("enter_from", from).values)
                parentActivityViewModel.addMethod(method, true)
            } else {
                // Counts the entries already added, and only more than two gives CANCEL_BY_CLICK.
                // For example, three added methods give CANCEL_BY_CLICK, while two give
                // CHANGE_PASSWORD.
                if (parentActivityViewModel.methodMap.filter { it.value.added }.size > 2) {
                    parentActivityViewModel.setStateImmediate { copy(deviceHolder, ActionType.CANCEL_BY_CLICK) }
                } else {
                    parentActivityViewModel.setStateImmediate { copy(deviceHolder, ActionType.CHANGE_PASSWORD) }
                }
            }
        }
    }
}
