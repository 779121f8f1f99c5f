/*
 * Holds one result's original and thumbnail URLs; either may be null.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker

import app.ui.SerializedName

data class AIGCResultUrl(
    @SerializedName("original_url")
    val originalUrl: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?
)
