/*
 * Holds a serialization config parsed from JSON keys; configValue lazily returns defaultConfig, so
 * both enable flags read false and the white list reads empty.
 */
package com.ss.android.ugc.aweme.experiment

import X.JsonKey

object LiveAppLogInnerSerializeOptExperiment {

    class LiveAppLogInnerSerializeOptConfig(
        @JsonKey("enable_anchor")
        val enableAnchor: Boolean = false,
        @JsonKey("enable_user")
        val enableUser: Boolean = false,
        @JsonKey("white_list")
        val whiteList: List<String> = emptyList(),
    )

    @JvmField
    val defaultConfig = LiveAppLogInnerSerializeOptConfig()
    @JvmField
    val configValue: Lazy<LiveAppLogInnerSerializeOptConfig> = lazy { defaultConfig }
}
