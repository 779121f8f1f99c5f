/*
 * Holds a feature switch that is always on.
 */
package app.ui

object PromptFeatureFlag {
    private val featureEnabled by lazy<Boolean> {
        true
    }

    fun isFeatureEnabled() = featureEnabled
}
