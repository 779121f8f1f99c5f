/*
 * Turns the outcome of a settings session started by the in-app prompt into a PromoteResult and
 * delivers it on the promoter's resultChannel.
 */
package app.ui

internal class InAppSettingsSessionFinisher(private val promoter: InAppPromoter) :
    (SettingsOutcome) -> Unit {
    override fun invoke(outcome: SettingsOutcome) {
        val result = when (outcome) {
            is SettingsOutcomeCompleted -> {
                // Any Granted entry counts, so one granted permission in the snapshot gives
                // grantedResult.
                val fineGranted = outcome.results.any { it.second == PermissionResult2.Granted }
                Logger7.info("LocationController", "promoteInAppPermission: back from settings, fineGranted=$fineGranted")
                if (fineGranted) PromoteResult.grantedResult else PromoteResult.deniedResult
            }
            is SettingsOutcomeEmpty, is SettingsOutcomeUnknown -> {
                Logger7.error("LocationController", "promoteInAppPermission: settings session ended without a reading: $outcome")
                // A session with no reading gives Cancel with source InApp, not Denied.
                PromoteResult(PermissionResult2.Cancel, PromoteSource.InApp)
            }
        }
        promoter.resultChannel.deliver(result)
    }
}
