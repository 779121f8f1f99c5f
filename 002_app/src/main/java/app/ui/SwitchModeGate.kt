/*
 * Exposes the switch-mode experiment value, read once lazily and cached after that.
 */
package app.ui

object SwitchModeGate {
    private val featureEnabled: Boolean by lazy { ExperimentValues.switchModeEnabled() }
    val isFeatureEnabled: Boolean
        get() = featureEnabled

}
