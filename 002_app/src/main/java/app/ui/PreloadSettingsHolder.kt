/*
 * Lazily caches three window preload settings: the interval (default 900000), the error retry
 * count (default 10) and the threshold (default 0f). Only the interval has a static Int getter.
 */
package app.ui

object PreloadSettingsHolder {
    val intervalSetting = lazy {
        SettingServiceUtils.getIntSetting("window_preload_interval", 900000)
    }

    val retrySetting = lazy {
        SettingServiceUtils.getIntSetting("window_preload_error_retry", 10)
    }

    val thresholdSetting = lazy {
        SettingServiceUtils.getFloatSetting("window_preload_threshold_value", 0f)
    }

    @JvmStatic
    fun getPreloadInterval(): Int {
        return (intervalSetting.value as Number).toInt()
    }
}
