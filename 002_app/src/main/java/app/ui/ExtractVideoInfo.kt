/*
 * Holds a video's URL, duration, dimensions, optional cover URL, local path and Aweme model.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class ExtractVideoInfo(
    val videoUrl: String,
    val videoDuration: Long,
    val videoWidth: Int,
    val videoHeight: Int,
    val coverUrl: String?,
    val videoLocalPath: String?,
    val videoAweme: Aweme?,
)
