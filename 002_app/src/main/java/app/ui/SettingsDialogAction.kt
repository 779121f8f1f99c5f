/*
 * Handles a button of the settings dialog built in PromoteRequestListener. SETTINGS and OK notify
 * onActionCallback and start a PermissionSettingsSession for fine location. The session's grant
 * and deny callbacks finish the PermissionPromoter with grantedResult or deniedResult, and its
 * finisher delivers on the promoter's resultChannel. CANCEL finishes with deniedResult through the
 * dispatcher. Each finish call here passes a null request.
 */
package app.ui

import android.Manifest
import android.app.Activity
import com.bytedance.bpea.basics.Cert
import com.bytedance.i18n.location.control.PermissionSettingsSession

internal class SettingsDialogAction(
    private val dialogRequest: PromoteDialogRequest,
    private val dispatcher: BaseIntroController,
    private val cert: Cert,
    private val button: PromptButton,
    activity: Activity,
) : Callback11 {
    override fun label(): String = button.label

    override fun type(): ButtonAction2 = button.action

    override fun execute() {
        when (button.action) {
            ButtonAction2.SETTINGS, ButtonAction2.OK -> {
                dialogRequest.promoter.onActionCallback?.invoke("open_settings")
                // Every session argument comes from dialogRequest.promoter, including its
                // dispatcher, not the dispatcher held by this action.
                PermissionSettingsSession(
                    dialogRequest.promoter.activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    dialogRequest.promoter.dispatcher,
                    ::onSessionStart,
                    { dialogRequest.promoter.finish(null, PromoteResult.grantedResult, finishedByUser = true) },
                    { dialogRequest.promoter.finish(null, PromoteResult.deniedResult, finishedByUser = false) },
                    SettingsSessionFinisher(dialogRequest.promoter),
                    dialogRequest.promoter.sessionFlags,
                    dialogRequest.promoter.sessionExtras,
                ).start()
            }
            ButtonAction2.CANCEL -> {
                dialogRequest.promoter.onActionCallback?.invoke("cancel")
                // Cancel is deferred through dispatcher.schedule and finishes with finishedByUser
                // false.
                dispatcher.schedule { dialogRequest.promoter.finish(null, PromoteResult.deniedResult, finishedByUser = false) }
            }
            else -> Unit
        }
    }
}
