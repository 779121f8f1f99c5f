/*
 * Reads the guide experiment flag once on first use, then reuses it.
 */
package app.ui

object GuideExperimentHolder {
    val guideExperiment: Lazy<Boolean> = lazy { GuideExperimentSettings.isEnabled() }
}
