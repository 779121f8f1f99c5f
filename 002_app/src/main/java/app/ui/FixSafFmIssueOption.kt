/*
 * Exposes a default of 1 and a lazily resolved setting for fix_saf_fm_issue.
 */
package app.ui

@ExperimentKey("fix_saf_fm_issue")
object FixSafFmIssueOption {

    @DefaultValue
    const val DEFAULT = 1

    @JvmField
    val option = lazy(TikTokWebViewProviderMonitor::resolveSafFmFixSetting)
}
