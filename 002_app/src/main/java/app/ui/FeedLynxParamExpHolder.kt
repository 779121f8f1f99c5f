/*
 * Lazily reads feed_lynx_param_exp_setting as a FeedLynxParamExpModel. A null value, one equal to
 * the default, or a failed read, which is logged, all yield the default.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.ab.FeedLynxParamExpModel

object FeedLynxParamExpHolder {
    /**
     * Default model built from MapUtils.defaultMap() and a null second field.
     */
    @JvmField
    val defaultConfig: FeedLynxParamExpModel = FeedLynxParamExpModel(
        MapUtils.defaultMap(),
        null
    )

    @JvmField
    val lazyValue: LazyValue<FeedLynxParamExpModel> = LazyFactory.create {
        try {
            val value = SettingsManager.getInstance().getValueSafely("feed_lynx_param_exp_setting", object : TypeToken<FeedLynxParamExpModel>() {})
            if (value != null && value != defaultConfig) value else defaultConfig
        } catch (e: Throwable) {
            RuntimeSettings.log("feed_lynx_param_exp_setting error:" + e.message)
            defaultConfig
        }
    }
}
