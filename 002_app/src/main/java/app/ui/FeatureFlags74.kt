/*
 * Caches one FeatureManager check on first access, with Enabled.NO as fallback.
 */
package app.ui

@Suppress("KotlinConstantConditions")
object FeatureFlags74 {
    val enabledLazy = lazy {
        FeatureManager.isOpenED(os = Os.A, scene = 38063240, fallback = Enabled.NO)
    }

    fun isEnabled() = enabledLazy.value
}
