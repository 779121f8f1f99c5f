/*
 * Describes a main script to inject by name, channel and timeout, with defaults "main_js", an
 * empty channel and 10.
 */
package com.ss.android.ugc.aweme.web.experiment

import app.ui.SerializedName

data class AdMainJsConfig(
    @SerializedName("js_name")
    val jsName: String = "main_js", //注入的js名称
    @SerializedName("js_channel")
    val jsChannel: String = "", //注入的js频道
    @SerializedName("time_out")
    val timeOut: Int = 10 //注入js的超时时间
)
