/*
 * Serializable model of a card background that maps the JSON keys type, file and color onto
 * nullable fields, with file read into url as a UrlModel.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * 背景
 */
data class CreationPostGrowthFeedCardBackground(
    @SerializedName("type")
    @JvmField
    val type: Int? = null,
    @SerializedName("file")
    @JvmField
    val url: UrlModel? = null,
    @SerializedName("color")
    @JvmField
    val color: String? = null
) : Serializable {
    companion object
}
