/*
 * Reads an enable flag and the load and SSL error code lists from
 * "opy_ad_common_client_load_fail". Both lists default to null rather than empty, so readers get
 * null when the setting omits them.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object IABLoadFailUIExp {
    data class IABLoadFailUIConfig(
        @SerializedName("enable")
        val enable: Boolean = false,
        @SerializedName("load_error_codes")
        val loadErrorCodes: List<Int>? = null,
        @SerializedName("ssl_error_codes")
        val sslErrorCodes: List<Int>? = null,
    )

    val defaultConfig = IABLoadFailUIConfig()

    val lazyConfig = LazyFactory.create {
        SettingsManager.instance.getValue(
            "opy_ad_common_client_load_fail",IABLoadFailUIConfig::class.java,defaultConfig
        )
    }

}
