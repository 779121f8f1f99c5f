/*
 * isFeatureFlagNOn returns FeatureFlag.isFlagOn(), cached after its first evaluation.
 */
package app.ui

object FeatureFlagN {

    private val featureFlagN by lazy { FeatureFlag.isFlagOn() }

    fun isFeatureFlagNOn(): Boolean = featureFlagN
}
