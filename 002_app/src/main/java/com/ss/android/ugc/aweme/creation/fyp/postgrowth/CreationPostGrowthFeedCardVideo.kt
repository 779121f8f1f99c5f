/*
 * Serializable holder for one video's URI, URL list, pixel width and height, duration and codec
 * type, each field tagged with a snake_case key through _02u2.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import X._02u2
import java.io.Serializable

data class CreationPostGrowthFeedCardVideo(
    @_02u2("uri")
    val uri: String? = null,
    @_02u2("url_list")
    val urlList: List<String>? = null,
    @_02u2("width")
    val width: Int = 0,
    @_02u2("height")
    val height: Int = 0,
    @_02u2("duration")
    val duration: Long = 0L,
    @_02u2("video_codec_type")
    val videoCodecType: Int? = null,
) : Serializable
