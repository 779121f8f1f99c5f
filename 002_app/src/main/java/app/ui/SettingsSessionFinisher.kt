/*
 * Every result it delivers carries source OpenSettings, including the cancel case, where
 * InAppSettingsSessionFinisher uses InApp.
 */
package app.ui

/**
 * Finishes a settings session started from the promote dialog and delivers a
 * [PromoteSource.OpenSettings] result.
 */
internal class SettingsSessionFinisher(private val promoter: PermissionPromoter) :
    (SettingsOutcome) -> Unit {
    override fun invoke(outcome: SettingsOutcome) {
        val result = when (outcome) {
            is SettingsOutcomeCompleted -> {
                // One Granted entry anywhere in the snapshot is enough for Granted.
                val fineGranted = outcome.results.any { it.second == PermissionResult2.Granted }
                Logger7.info("LocationController", "promote: back from settings, fineGranted=$fineGranted")
                if (fineGranted) PromoteResult(PermissionResult2.Granted, PromoteSource.OpenSettings)
                else PromoteResult(PermissionResult2.Denied, PromoteSource.OpenSettings)
            }
            is SettingsOutcomeEmpty, is SettingsOutcomeUnknown -> {
                Logger7.error("LocationController", "promote: settings session ended without a reading: $outcome")
                // Empty and Unknown outcomes both become Cancel, not Denied.
                PromoteResult(PermissionResult2.Cancel, PromoteSource.OpenSettings)
            }
        }
        // The result goes out on resultChannel, not through promoter.finish.
        promoter.resultChannel.deliver(result)
    }
}
