/*
 * Reads an integer setting once, lazily, and reports whether it equals 1.
 */
package app.ui

object ExperimentFlags {
    private val enabledLazy = lazy { SettingsManager.instance().getIntValue("creative_image_browse_real_time_label_ab"); }
    val isEnabled: Boolean get() = (enabledLazy.value as Number).toInt() == 1
}
