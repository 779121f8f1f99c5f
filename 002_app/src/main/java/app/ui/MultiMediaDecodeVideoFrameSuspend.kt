/*
 * Decodes one frame at a single timestamp through VEUtils inside a callbackFlow.
 * VideoFrameDecodeCallback gets this producer scope and emits the result. The size is
 * defaultFrameSize unless the preload flag is on and file info exists. The flag checker picks
 * which getVideoFrames overload runs.
 */
package app.ui

import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun decodeVideoFrame(
    path: String,
    request: FrameUploadTask,
    timeStamp: Long
): Flow<String?> = callbackFlow {

            val callback = VideoFrameDecodeCallback(this)
            val videoInfo = VEUtils.getVideoFileInfo(path)
            // Square default, replaced only by VideoSizeCalculator output.
            var width = request.defaultFrameSize
            var height = request.defaultFrameSize

            if (videoInfo != null && isPugcPreloadEnabled()) {
                val (w, h) = VideoSizeCalculator.calculate(
                    videoInfo,
                    VideoSizeConfig.current()
                )
                width = w
                height = h
            }

            // Computed in both paths but only the flag-enabled overload takes it; 1080x1920 counts
            // because the shorter side is 1080.
            val isFull1080p = videoInfo != null && minOf(videoInfo.width, videoInfo.height) >= 1080

            if (VideoFrameFlagChecker.isEnabled()) {
                VEUtils.getVideoFrames(
                    path,
                    intArrayOf(timeStamp.toInt()),
                    width,
                    height,
                    isFrameFeatureEnabled(),
                    true,
                    callback,
                    isFull1080p
                )
            } else {
                VEUtils.getVideoFrames(
                    path,
                    intArrayOf(timeStamp.toInt()),
                    width,
                    height,
                    isFrameFeatureEnabled(),
                    callback
                )
            }
            // Keeps the producer alive for the callback until close or cancellation.
            awaitClose { }
        }
