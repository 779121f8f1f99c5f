/*
 * Describes a secondary script to inject by name and channel, both empty by default, plus a timing
 * string.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.SerializedName

data class AdSubJsConfig(
    @SerializedName("js_name")
    val jsName: String = "", //注入的js名称
    @SerializedName("js_channel")
    val jsChannel: String = "", //注入的js频道
    @SerializedName("inject_timing")
    val injectTiming: String = "load_start" //JS注入的时机，默认加载开始之后注入
)
