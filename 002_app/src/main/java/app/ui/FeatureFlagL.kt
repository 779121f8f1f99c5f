/*
 * isFeatureOn returns FeatureFlag.isFlagOn(), evaluated once on the first call and then reused.
 */
package app.ui

object FeatureFlagL {

    private val featureFlag by lazy { FeatureFlag.isFlagOn() }

    fun isFeatureOn(): Boolean = featureFlag
}
