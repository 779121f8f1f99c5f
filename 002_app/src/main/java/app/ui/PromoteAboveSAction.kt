/*
 * Handles a click on one prompt button on S and above. OK and CANCEL only report the click through
 * InAppPromoter.reportOutcome, and that call is scheduled on the dispatcher. SETTINGS starts a
 * PermissionSettingsSession for fine location. Its grant and deny callbacks report through the
 * same method, and its finisher delivers the final result on the promoter's resultChannel.
 */
package app.ui

import android.Manifest
import com.bytedance.i18n.location.control.PermissionSettingsSession

/**
 * Promote prompt for API level S and above.
 */
internal class PromoteAboveSAction(
    private val button: PromptButton,
    private val dispatcher: BaseIntroController,
    private val inAppPromoter: InAppPromoter,
) : Callback11 {
    override fun execute() {
        when (button.action) {
            ButtonAction2.OK -> {
                // Passing null lets reportOutcome take the by-user flag from BaseDelegate.check on
                // the activity.
                dispatcher.schedule { inAppPromoter.reportOutcome(null, PromoteResult.HANDLE_BY_OK) }
            }
            ButtonAction2.CANCEL -> {
                Logger7.info("LocationController", "promoteInAppPermission above S: CANCEL")
                dispatcher.schedule { inAppPromoter.reportOutcome(null, PromoteResult.HANDLE_BY_CANCEL) }
            }
            ButtonAction2.SETTINGS -> {
                Logger7.info("LocationController", "promoteInAppPermission above S: SETTINGS")
                // The grant callback reports with isByUser true and the deny callback with false,
                // so these settings reports do not consult BaseDelegate.check.
                PermissionSettingsSession(
                    inAppPromoter.activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    inAppPromoter.dispatcher,
                    ::onSessionStart,
                    { inAppPromoter.reportOutcome(true, PromoteResult.RESULT_SETTINGS_CHECK_GRANTED) },
                    { inAppPromoter.reportOutcome(false, PromoteResult.RESULT_SETTINGS_CHECK_DENIED) },
                    InAppSettingsSessionFinisher(inAppPromoter),
                    inAppPromoter.onSessionEvent,
                    inAppPromoter.lifecycle,
                ).start()
            }
            else -> Logger7.info("LocationController", "should never goto here")
        }
    }

    override fun label(): String = button.label

    override fun type(): ButtonAction2 = button.action

}
