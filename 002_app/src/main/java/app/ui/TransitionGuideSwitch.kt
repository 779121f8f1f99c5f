/*
 * Evaluates TransitionGuideExperiment only once, on first use, and returns that cached result from
 * isEnabled.
 */
package app.ui

object TransitionGuideSwitch {
    val enabled: LazyValue<Boolean> = LazyFactory.create {
        TransitionGuideExperiment.isEnabled()
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled.value
}
