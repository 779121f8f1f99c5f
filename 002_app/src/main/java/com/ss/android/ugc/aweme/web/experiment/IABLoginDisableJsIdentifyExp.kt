/*
 * Reads a method-name list and a disable flag from "ad_disable_js_event_config". Without a
 * setting, the list is null and the flag is false.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.LazyFactory
import app.ui.SerializedName

object IABLoginDisableJsIdentifyExp {

    class IABLoginDisableJsIdentifyConfig(
        @SerializedName("methods")
        val methods: List<String>? = null,
        @SerializedName("disable_js_identify")
        val disableJsIdentify: Boolean = false
    )

    val defaultConfig = IABLoginDisableJsIdentifyConfig()
    val lazyConfig =
        LazyFactory.create { SettingsManager.instance.getValue("ad_disable_js_event_config", IABLoginDisableJsIdentifyConfig::class.java, defaultConfig) }
}
