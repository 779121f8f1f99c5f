/*
 * Describes a media resource by uri, candidate URL list, pixel size and key; as a data class its
 * equality, hashing and toString come from these five fields.
 */
package com.ss.android.ugc.aweme.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import java.io.Serializable

data class UrlModel(
    @field:SerializedName("uri")
    val uri: String?,
    @field:SerializedName("url_list")
    val urlList: List<String>?,
    @field:SerializedName("width")
    val width: Int,
    @field:SerializedName("height")
    val height: Int,
    @field:SerializedName("url_key")
    val urlKey: String?
) : BaseResponse(), Serializable
