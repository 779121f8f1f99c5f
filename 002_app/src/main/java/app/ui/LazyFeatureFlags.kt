/*
 * Holds a lazily evaluated FeatureManager check; callers read enabledLazy.value directly.
 */
package app.ui

@Suppress("KotlinConstantConditions")
object LazyFeatureFlags {
    val enabledLazy = lazy {
        FeatureManager.isOpenED(os = Os.A, scene = 38057884, fallback = Enabled.NO)
    }
}
