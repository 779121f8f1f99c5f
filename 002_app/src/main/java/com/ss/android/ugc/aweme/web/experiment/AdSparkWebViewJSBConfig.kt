/*
 * Reads one boolean, whether bridge registration is lazy, from the "opy_ad_common_wv_config"
 * setting, falling back to a model where it is true.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object AdSparkWebViewJSBConfig {

    //"ad_spark_webview_jsb_lazy_register"
    class AdSparkWebViewJSBConfigModel(
        @SerializedName("ad_spark_webview_jsb_lazy_register")
        val jsbLazyRegister: Boolean = true,
    )

    val defaultModel = AdSparkWebViewJSBConfigModel()

    /**
     * The key "opy_ad_common_wv_config" is also read into a different model by
     * AdSparkWebViewLoadNewConfig, so one settings entry feeds several fields.
     */
    val lazyConfig = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_wv_config", AdSparkWebViewJSBConfigModel::class.java,
            defaultModel
        )
    }
}
