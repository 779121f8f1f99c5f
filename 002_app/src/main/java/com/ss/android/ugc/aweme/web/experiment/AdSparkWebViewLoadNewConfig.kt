/*
 * Exposes four WebView loading options from the "opy_ad_common_wv_config" setting, each as its own
 * lazily created value. Each value calls SettingsManager.getValue with the same key and model
 * class and keeps only one field of the result. When the setting is absent, defaultModel supplies
 * false for every flag and 0 for loadingJsFmp.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object AdSparkWebViewLoadNewConfig {

    /**
     * Holds three flags and one integer.
     */
    class AdSparkWebViewLoadNewConfigModel(
        @SerializedName("ad_webview_page_use_spark_hide_loading_js")
        val hideLoadingJs: Boolean = false,

        @SerializedName("ad_webview_page_use_spark_hide_loading_js_fmp")
        val loadingJsFmp: Int = 0,

        @SerializedName("ad_webview_page_use_spark_webview_progress_bar")
        val webViewProgressBar: Boolean = false,

        @SerializedName("ad_webview_page_use_spark_remove_loading")
        val removeLoading: Boolean = false
    )

    // 默认参数
    val defaultModel = AdSparkWebViewLoadNewConfigModel()

    val lazyConfig1 = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_wv_config", AdSparkWebViewLoadNewConfigModel::class.java,
            defaultModel
        ).hideLoadingJs
    }
    val lazyConfig2 = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_wv_config", AdSparkWebViewLoadNewConfigModel::class.java,
            defaultModel
        ).loadingJsFmp
    }
    /**
     * The numbering does not follow the field order: lazyConfig3 returns removeLoading, and
     * lazyConfig4 returns webViewProgressBar.
     */
    val lazyConfig3 = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_wv_config", AdSparkWebViewLoadNewConfigModel::class.java,
            defaultModel
        ).removeLoading
    }
    val lazyConfig4 = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_wv_config", AdSparkWebViewLoadNewConfigModel::class.java,
            defaultModel
        ).webViewProgressBar
    }

}
