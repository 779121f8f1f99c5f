/*
 * Holds two experiment values read from StoryExp lazily, on first access; isFeatureEnabled reports
 * the second one.
 */
package app.ui

object StoryExperimentFlags {

    @JvmField
    val featureFlagLazy = lazy { StoryExp.R2_ares_highlight_2_duplicate_remove }

    @JvmField
    val otherFeatureFlagLazy: Lazy<Boolean> = lazy { StoryExp.A1_ares_prime_realtime_remove }

    val isFeatureEnabled: Boolean
        get() = otherFeatureFlagLazy.value
}
