/*
 * Holds an album's picture URLs and optional title, under the wire keys "pic_url" and "title"; the
 * picture list defaults to empty.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.api

import app.ui.SerializedName

data class AlbumInfo(@JvmField
                     @SerializedName("pic_url")
                     val picUrl: List<String> = emptyList(),
                     @JvmField
                     @SerializedName("title")
                     val title: String? = null,)
