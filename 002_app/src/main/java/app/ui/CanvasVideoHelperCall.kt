/*
 * Wraps one buildCanvasVideoData call on the helper, passing the scene's activity and a single
 * VideoInfo built from the media path and the camera model's width and height.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoModelUtils
import com.ss.android.ugc.aweme.social.creation.api.edit.IStoryCanvasVideoHelper

internal suspend fun canvasVideoDataCall(
    helper: IStoryCanvasVideoHelper,
    holder: CanvasPublishScene,
    mediaPath: String,
): Any? = helper.buildCanvasVideoData(
    holder.activity,
    listOf(
        VideoInfo(
            mediaPath,
            holder.cameraModel().cameraComponentModel.mVideoWidth,
            ShortVideoModelUtils.getVideoHeight(holder.cameraModel()),
        ),
    ),
    null,
    helper.isEnabledFor(holder.cameraModel()),
)
