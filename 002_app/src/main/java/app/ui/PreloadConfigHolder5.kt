/*
 * Reads the optimize_preload_scenes setting once, using PreloadConfig's default value when the
 * setting returns null.
 */
package app.ui

object PreloadConfigHolder5 {
    val config = lazy {
        val settingConfig = SettingServiceUtils.getSettingValue(PreloadConfig::class.java, "optimize_preload_scenes", null)
        settingConfig ?: PreloadConfig.getDefaultValue(PreloadConfig::class.java)
    }
}
