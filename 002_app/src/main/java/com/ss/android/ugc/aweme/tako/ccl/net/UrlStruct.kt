/*
 * A resource location given as a uri, a list of URLs and a URL prefix, each empty by default.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import app.ui.SerializedName

class UrlStruct(
    @SerializedName("uri") val uri: String = "",
    @SerializedName("url_list") val urlList: List<String> = emptyList(),
    @SerializedName("url_prefix") val urlPrefix: String = ""
)
