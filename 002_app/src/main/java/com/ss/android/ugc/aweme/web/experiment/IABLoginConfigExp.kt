/*
 * Reads an enable flag and three optional strings from
 * "client_ad_common_iab_login_platform_blacklist_v1". The defaults are disabled, with all strings
 * null.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object IABLoginConfigExp {
    val defaultConfig = IABLoginConfig()
    val lazyConfig = LazyFactory.create {
        SettingsManager.instance.getValue(
            "client_ad_common_iab_login_platform_blacklist_v1",IABLoginConfig::class.java,defaultConfig
        )
    }

    /**
     * The JSON key first_regular maps to the property firstRegulars, so renaming the property
     * leaves the key unchanged.
     */
    class IABLoginConfig(
        @SerializedName("enable")
        val enable: Boolean = false,
        @SerializedName("third_regulars")
        val thirdRegulars: String? = null,
        @SerializedName("first_regular")
        val firstRegulars: String? = null,
        @SerializedName("first_party_cancel")
        val firstPartyCancel: String? = null
    )
}
