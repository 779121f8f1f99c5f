/*
 * Reads AbsFriendsV3FeatureFlag.isEnabled() once, on first access, and returns that cached result
 * on every later call.
 */
package app.ui

object FeatureFlagHolder5 {
    val flag: Boolean by lazy { AbsFriendsV3FeatureFlag.isEnabled() }

    fun isEnabled(): Boolean = flag
}
