/*
 * Reads two long values, autoReportClickTime and autoLoadIab, from the "end_page_exp_data"
 * setting.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object EndlayerAutoReportConfigExp {

    /**
     * Both values default to 0L when the setting is absent.
     */
    class EndlayerAutoReportConfig(
        @SerializedName("auto_report_click_time")
        val autoReportClickTime: Long = 0L,
        @SerializedName("auto_load_iab")
        val autoLoadIab: Long = 0L
    )

    val defaultConfig = EndlayerAutoReportConfig()
    val lazyConfig = LazyFactory.create {
        SettingsManager.instance.getValue(
            "end_page_exp_data",EndlayerAutoReportConfig::class.java,defaultConfig
        )
    }
}
