/*
 * Reads two header settings from the key "opy_ad_common_wv_config_test", which differs from the
 * key the other WebView configs use. Each field is exposed as a separate lazy value: lazyConfig1
 * gives the integer useWebViewTitle, and lazyConfig2 gives the newHeader flag.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object AdSparkWebViewTitleNewConfig {

    /**
     * When the setting is absent, useWebViewTitle defaults to 2 and newHeader to false.
     */
    class AdSparkWebViewNewTitleConfigModel(
        @SerializedName("ad_webview_page_use_spark_use_webview_title")
        val useWebViewTitle: Int = 2,

        @SerializedName("ad_webview_page_use_spark_new_header")
        val newHeader: Boolean = false

    )

    val defaultModel = AdSparkWebViewNewTitleConfigModel()

    val lazyConfig1 = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_wv_config_test", AdSparkWebViewNewTitleConfigModel::class.java,
            defaultModel
        ).useWebViewTitle
    }
    val lazyConfig2 = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_wv_config_test", AdSparkWebViewNewTitleConfigModel::class.java,
            defaultModel
        ).newHeader
    }


}
