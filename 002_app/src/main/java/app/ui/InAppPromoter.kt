/*
 * Shows an in-app prompt that asks for fine location and reports what the user did. promote()
 * builds one Callback11 for each PromptButton in spec and passes them to dispatcher.show. On S and
 * above the buttons are PromoteAboveSAction, and below S they are PromoteUnderSAction. The button
 * handlers and the dialog's completion lambda both report through reportOutcome, which passes
 * options, a by-user flag and the action string to EventReporter32.
 */
package app.ui

import android.app.Activity
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.bpea.basics.Cert
import org.json.JSONObject
import permission.BaseDelegate

/**
 * The button handlers read activity, requester, dispatcher, resultChannel, onSessionEvent and
 * lifecycle back from this instance. lifecycle defaults to the process-wide lifecycle from
 * ProcessLifecycleOwner.
 */
internal class InAppPromoter(
    val requester: PermissionRequester2,
    val activity: Activity,
    val cert: Cert,
    val spec: PromptSpec,
    val resultChannel: ResultChannel,
    val dispatcher: BaseIntroController,
    val options: PromoteOptions,
    val showParams: JSONObject? = null,
    val onSessionEvent: ((Int, String) -> Unit)? = null,
    val lifecycle: Lifecycle? = ProcessLifecycleOwner.get().lifecycle,
) {
    fun promote() {
        // Below S the OK button requests the permission directly. From S on, OK and CANCEL only
        // report, and SETTINGS opens system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger7.info("LocationController", "promoteInAppPermission: promoteAboveS")
            val primary = spec.primary
            val primaryCallback = PromoteAboveSAction(primary, dispatcher, this)
            val secondary = spec.secondary
            // secondary is optional; when spec has none, show receives a null secondary callback.
            val secondaryCallback = secondary?.let { PromoteAboveSAction(it, dispatcher, this) }
            dispatcher.show(
                title = spec.title,
                message = spec.message,
                primaryCallback = primaryCallback,
                secondaryCallback = secondaryCallback,
                tag = spec.tag,
                flags = spec.flags,
                scene = showParams,
            ) { isByUser, action ->
                reportOutcome(isByUser, action)
            }
        } else {
            Logger7.info("LocationController", "promoteInAppPermission: promoteUnderS")
            val primary = spec.primary
            val primaryCallback = PromoteUnderSAction(primary, this, activity, cert, dispatcher)
            val secondary = spec.secondary
            val secondaryCallback = secondary?.let { PromoteUnderSAction(it, this, activity, cert, dispatcher) }
            // Unlike the S-and-above branch, this branch passes no tag.
            dispatcher.show(
                title = spec.title,
                message = spec.message,
                primaryCallback = primaryCallback,
                secondaryCallback = secondaryCallback,
                tag = null,
                flags = spec.flags,
                scene = showParams,
            ) { isByUser, action ->
                reportOutcome(isByUser, action)
            }
        }
    }

    /**
     * isByUser is null when a button handler reports its own click, and then the flag passed to
     * EventReporter32 is whatever BaseDelegate.check returns for the activity. Example: CANCEL
     * calls reportOutcome(null, HANDLE_BY_CANCEL), so the flag comes from that check.
     */
    fun reportOutcome(isByUser: Boolean?, action: String) {
        if (isByUser != null) {
            EventReporter32.report(options, isByUser, action)
        } else {
            EventReporter32.report(options, BaseDelegate.check(activity), action)
        }
    }
}
