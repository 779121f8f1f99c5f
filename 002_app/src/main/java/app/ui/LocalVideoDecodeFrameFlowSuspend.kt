/*
 * Wraps VEUtils frame decoding in a callbackFlow. Sample times come from TimeAllocator over the
 * given range. Frame size comes from the source video when the preload flag is on. The decoder
 * receives a LocalVideoFrameCallback holding this producer scope, a shared result list and the
 * timestamps, so that callback is what sends values. Until then awaitClose keeps the flow open.
 */
package app.ui

import com.ss.android.vesdk.VEUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun decodeFrameFlow(
        startS: Long,
        endS: Long,
        flowCallback: LocalVideoUploadFrameCallback,
        path: String
    ): Flow<String?> = callbackFlow {
        // toInt keeps only the low 32 bits, so second values outside the Int range wrap.
        val timeStamps = TimeAllocator.allocate(
            startS.toInt(),
            endS.toInt(),
            TimeAllocatorConfig.current()
        )

        // When no times are allocated, error -4 is reported and the flow is cancelled; the return
        // skips both decoding and awaitClose.
        if (timeStamps == null) {
            // 上报错误结果
            flowCallback.reportError(-4, "no time is available", "")
            cancel(CancellationException("no time is available"))
            return@callbackFlow
        }

        // This list allows concurrent writers and is shared with the callback rather than read
        // here.
        val results = CopyOnWriteArrayList<Int>()

        val callback = LocalVideoFrameCallback(this, results, timeStamps)
        val videoInfo = VEUtils.getVideoFileInfo(path)

        // 默认尺寸
        var width = flowCallback.defaultFrameSize
        var height = flowCallback.defaultFrameSize

        if (videoInfo != null && isPugcPreloadEnabled()) {
            // 根据原视频尺寸推算帧尺寸。
            val (w, h) = VideoSizeCalculator.calculate(
                videoInfo,
                VideoSizeConfig.current()
            )
            width = w
            height = h
        }

        if (VideoFrameFlagChecker.isEnabled()) {
            // True when the shorter side is at least 1080, e.g. 1920x1080 gives true and 1280x720
            // gives false; only this branch passes it.
            val isFull1080p = videoInfo != null && minOf(videoInfo.width, videoInfo.height) >= 1080
            VEUtils.getVideoFrames(
                path,
                timeStamps,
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
                timeStamps,
                width,
                height,
                isFrameFeatureEnabled(),
                callback
            )
        }
        // Suspends until the channel is closed or the collector cancels, so decoder callbacks can
        // still send.
        awaitClose { }
    }
