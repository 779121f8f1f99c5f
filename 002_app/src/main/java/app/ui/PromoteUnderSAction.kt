/*
 * Handles a click on one prompt button below S. OK requests fine location at once through the
 * promoter's requester, and a PromoteUnderSListener receives the result. CANCEL reports
 * HANDLE_BY_CANCEL through reportOutcome on the dispatcher. Any other action only logs.
 */
package app.ui

import android.Manifest
import android.app.Activity
import com.bytedance.bpea.basics.Cert

/**
 * Promote prompt for API levels below S.
 */
internal class PromoteUnderSAction(
    private val button: PromptButton,
    private val inAppPromoter: InAppPromoter,
    private val activity: Activity,
    private val cert: Cert,
    private val dispatcher: BaseIntroController,
) : Callback11 {
    override fun execute() {
        when (button.action) {
            ButtonAction2.OK -> {
                Logger7.info("LocationController", "promoteInAppPermission: perform OK")
                val permissionCallback = PromoteUnderSListener(dispatcher, inAppPromoter)
                // Uses this action's own activity and cert, which InAppPromoter passes in from its
                // fields.
                inAppPromoter.requester.request(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    cert,
                    permissionCallback,
                )
            }
            ButtonAction2.CANCEL -> {
                Logger7.info("LocationController", "promoteInAppPermission: perform CANCEL")
                // Passing null makes reportOutcome take the by-user flag from BaseDelegate.check.
                dispatcher.schedule { inAppPromoter.reportOutcome(null, PromoteResult.HANDLE_BY_CANCEL) }
            }
            else -> Logger7.info("LocationController", "promoteInAppPermission under S: should never goto here")
        }
    }

    override fun label(): String = button.label

    override fun type(): ButtonAction2 = button.action
}
