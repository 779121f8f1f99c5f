/*
 * Reads one boolean setting once, on first access, defaulting to false.
 */
package app.ui

object FilterFeatureFlags {
    private val featureEnabledLazy = lazy(LazyThreadSafetyMode.NONE) { AppLite.getBoolean(914, false) }

    fun isFeatureEnabled(): Boolean {
        return featureEnabledLazy.value
    }
}
