/*
 * Reads the boolean setting once on first access, defaulting to false, and does not see later
 * changes.
 */
package app.ui

@FeatureFlag("tako_first_sug_style_optimize")
internal object FirstSugStyleFlag {
    private val flagValue by lazy {
        SettingsManager.getBooleanValue("tako_first_sug_style_optimize", false)
    }

    val isFirstSugStyleOptimized: Boolean
        get() = flagValue
}
