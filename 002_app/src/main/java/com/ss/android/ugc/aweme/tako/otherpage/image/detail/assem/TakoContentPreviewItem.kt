/*
 * Defines the two kinds of preview entries, a video or an image, as parcelable data, and each
 * returns its UUID from itemKey.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem

import android.os.Parcelable
import app.ui.PreviewVideo
import kotlinx.parcelize.Parcelize

sealed interface TakoContentPreviewItem : Parcelable {

    fun itemKey(): String


    @Parcelize
    data class Video(
        val video: PreviewVideo,
        val itemUUID: String
    ): TakoContentPreviewItem {

        override fun itemKey(): String {
            return itemUUID
        }
    }

    /**
     * An Image built with all defaults has no URLs, zero dimensions and an empty key.
     */
    @Parcelize
    data class Image(
        val imageUrls: List<String> = emptyList(),
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        val itemUUID: String = "",
        val stdSize: Int = 0
    ): TakoContentPreviewItem {

        override fun itemKey(): String {
            return itemUUID
        }
    }
}
