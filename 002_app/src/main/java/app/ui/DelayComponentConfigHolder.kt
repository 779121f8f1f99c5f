/*
 * Loads the delay config from settings once, on first access. Any Throwable during the read falls
 * back to a default-constructed DelayMinorComponentConfig.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.DelayMinorComponentConfig

object DelayComponentConfigHolder {
    /**
     * Built with the object, so the fallback is ready before any settings read.
     */
    private val defaultDelayConfig = DelayMinorComponentConfig()

    val delayConfigLazy = LazyFactory.create {
        try {
            SettingsManager.getInstance().getValue(object : TypeToken<DelayMinorComponentConfig>() {}, "record_delay_secondary_components_init_android_config")
        } catch (e: Throwable) {
            defaultDelayConfig
        }
    }
}
