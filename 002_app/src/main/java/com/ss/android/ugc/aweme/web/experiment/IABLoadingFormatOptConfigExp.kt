/*
 * Defines loading-indicator options: icon, dismiss timing, click-to-dismiss, delay and fallback
 * icon. All default to false or 0.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object IABLoadingFormatOptConfigExp {

    class IABLoadingFormatOptConfig(
        @SerializedName("opt_icon")
        val optIcon: Boolean = false,

        @SerializedName("opt_dismiss_timing")
        val optDismissTiming: Boolean = false,

        @SerializedName("enable_click_dismiss")
        val enableClickDismiss: Boolean = false,

        @SerializedName("dismiss_delay_time")
        val dismissDelayTime: Long = 0L,

        @SerializedName("all_fallback_icon")
        val allFallbackIcon: Boolean = false
    )

    /**
     * The value comes from SettingsUtils.getLoadingFormatOptConfig under
     * "opy_ads_iab_loading_format_opt", with no local default model. The search variant reads the
     * same key.
     */
    val lazyConfig = LazyFactory.create {
        SettingsUtils.INSTANCE.getLoadingFormatOptConfig("opy_ads_iab_loading_format_opt")
    }

}
