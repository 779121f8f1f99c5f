/*
 * Reads "opy_ads_iab_loading_format_opt" as a model whose JSON keys "530" and "531" hold optional
 * IABLoadingFormatOptConfig values for inFlow and outFlow.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

class IABLoadingFormatOptConfigSearchExp {

    class IABLoadingFormatOptConfigSearchModel(
        @SerializedName("530")
        val inFlow: IABLoadingFormatOptConfigExp.IABLoadingFormatOptConfig? = null,
        @SerializedName("531")
        val outFlow: IABLoadingFormatOptConfigExp.IABLoadingFormatOptConfig? = null,
    )

    companion object {
        /**
         * defaultInstance is an instance of the outer class, not of the model, and lazyConfig
         * passes no default.
         */
        val defaultInstance = IABLoadingFormatOptConfigSearchExp()

        val lazyConfig = LazyFactory.create {
            SettingsUtils.INSTANCE.getSearchExp<IABLoadingFormatOptConfigSearchModel>(
                "opy_ads_iab_loading_format_opt"
            )
        }
    }
}
