/*
 * Lazily reads over_all_score_config as an OverAllScoreConfig whose default is built from 6.9f and
 * 8.7f. Any thrown error is logged, and the default is used instead.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ml.feature.expriment.OverAllScoreConfig

object OverAllScoreConfigHolder {
    @JvmField
    val defaultConfig: OverAllScoreConfig = OverAllScoreConfig(6.9f, 8.7f)

    @JvmField
    val lazyValue: LazyValue<OverAllScoreConfig> = LazyFactory.create {
        try {
            val setting = SettingsManager.getInstance().getValueSafely("over_all_score_config", object : TypeToken<OverAllScoreConfig>() {})
            // Null and default-equal values both resolve to the shared default instance.
            if (setting != null && setting != defaultConfig) setting else defaultConfig
        } catch (th: Throwable) {
            RuntimeSettings.log("over_all_score_config error:" + th.message)
            defaultConfig
        }
    }
}
