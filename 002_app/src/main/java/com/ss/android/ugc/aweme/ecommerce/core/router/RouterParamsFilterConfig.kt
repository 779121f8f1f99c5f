/*
 * Holds the router parameter filter settings: the URLs to exclude from interception, an event
 * upload flag, and the list of filter rules.
 */
package com.ss.android.ugc.aweme.ecommerce.core.router

import app.ui.SerializedName
import java.io.Serializable

class RouterParamsFilterConfig(
    @SerializedName("block_interceptor_urls")
    val blockInterceptorUrls: List<String> = emptyList(),
    @SerializedName("filter_event_upload")
    val filterEventUpload: Int = 0,
    @SerializedName("filter_config")
    val filterConfig: List<FilterParamInfo> = emptyList(),
) : Serializable
