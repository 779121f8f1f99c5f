/*
 * Reads the feature setting once, on the first isEnabled call, and caches the result.
 */
package app.config3

object FeatureToggle {
    val lazyValue: Lazy<Boolean> =
        lazy { SettingsReader.read<Boolean>("enable_feature_createSmartCleanUseCaseService") }

    fun isEnabled(): Boolean {
        return lazyValue.value
    }
}
