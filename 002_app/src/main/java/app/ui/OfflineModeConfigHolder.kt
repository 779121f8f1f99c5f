/*
 * Lazily reads confignode_offline_mode as a DefaultOfflineModeConfig. It uses the default built
 * from 2.6, 10.0 and 1 when the read yields null, yields the default, or throws; failures are
 * logged with their message.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.offlinemode.experiment.DefaultOfflineModeConfig

object OfflineModeConfigHolder {
    @JvmField
    val defaultConfig: DefaultOfflineModeConfig = DefaultOfflineModeConfig(2.6, 10.0, 1)

    @JvmField
    val lazyValue: LazyValue<DefaultOfflineModeConfig> = LazyFactory.create {
        try {
            val valueSafely = SettingsManager.getInstance().getValueSafely("confignode_offline_mode", object : TypeToken<DefaultOfflineModeConfig>() {})
            val config = if (valueSafely != null && valueSafely != defaultConfig) valueSafely else defaultConfig
            // Only in debug builds is a config that differs from the default logged.
            if (BuildInfo.isDebug() && config != defaultConfig) {
                RuntimeSettings.log("OfflineModeConfigManager: use user settings: $config")
            }
            config
        } catch (e: Throwable) {
            RuntimeSettings.log("OfflineModeConfigManager: use default, error occurred: ${e.message}")
            defaultConfig
        }
    }
}
