/*
 * Lazily reads the ec_market_preload_task_dedup setting as an ECPreloadTaskDedupConfig. It falls
 * back to the default, whose flag is false, when the read yields nothing or throws; a throw is
 * logged.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECPreloadTaskDedupConfig

object ECPreloadTaskDedupConfigHolder {
    @JvmField
    val defaultConfig: ECPreloadTaskDedupConfig = ECPreloadTaskDedupConfig(false)

    @JvmField
    val lazyValue: LazyValue<ECPreloadTaskDedupConfig> = LazyFactory.create {
        try {
            val value = SettingsManager.getInstance().getValueSafely(
                "ec_market_preload_task_dedup",
                object : TypeToken<ECPreloadTaskDedupConfig>() {}
            )
            // A null result and one equal to the default both return the shared default instance.
            if (value != null && value != defaultConfig) value else defaultConfig
        } catch (e: Throwable) {
            RuntimeSettings.log("ec_market_preload_task_dedup error:" + e.message)
            defaultConfig
        }
    }
}
