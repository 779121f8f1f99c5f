/*
 * Input item wrapping an InputVideo, exposing the video's path as its path.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputVideo

data class VideoMediaItem(
    val video: InputVideo
) : InputItem() {
    override fun path(): String = video.path

    override fun toString(): String = "Video(value=$video)"
}
