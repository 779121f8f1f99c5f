/*
 * Reads a single enable flag from "opy_ad_common_commerce_precreate_web_nullsafe_ext". Unlike most
 * configs here, it defaults to true, so the feature stays on when the setting is missing.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object CommercePreCreateWebExt {

    class CommercePreCreateWebModel(
        @SerializedName("enable")
        val enable: Boolean = true
    )

    val defaultModel = CommercePreCreateWebModel()
    val lazyConfig = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_commerce_precreate_web_nullsafe_ext", CommercePreCreateWebModel::class.java, defaultModel
        )
    }

}
