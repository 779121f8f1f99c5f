/*
 * Reads the browser autofill settings from "opy_ad_browser_autofill_config_exp". Without a
 * setting, the config is disabled, with a banner frequency of 0 and an empty link.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object AutofillPrefillConfigExp {

    class AutofillPrefillConfig(
        @SerializedName("enable") val enable: Boolean = false,
        @SerializedName("banner_show_frequency") val bannerShowFrequency: Long = 0L,
        @SerializedName("learn_more_link") val learnMoreLink: String = "",
    )

    val defaultConfig = AutofillPrefillConfig()

    val lazyConfig = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_browser_autofill_config_exp",
            AutofillPrefillConfig::class.java,
            defaultConfig
        )
    }

    /**
     * isEnabled looks only at enable; read bannerShowFrequency and learnMoreLink through
     * lazyConfig.
     */
    fun isEnabled(): Boolean {
        return lazyConfig.value.enable
    }
}
