/*
 * Bounds canvasVideoDataCall by a 2000 ms limit through TimeoutUtils.runWithTimeout, whose result
 * is returned as is.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.api.edit.IStoryCanvasVideoHelper

/** Runs canvasVideoDataCall with a 2000 ms time limit. */
internal suspend fun delayedCanvasVideoDataCall(
    helper: IStoryCanvasVideoHelper,
    holder: CanvasPublishScene,
    mediaPath: String,
): Any? = TimeoutUtils.runWithTimeout(2000) {
    canvasVideoDataCall(helper, holder, mediaPath)
}
