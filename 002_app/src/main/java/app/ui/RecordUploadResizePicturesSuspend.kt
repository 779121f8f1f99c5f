/*
 * Resizes a list of frames concurrently on the Main dispatcher. One target size is computed up
 * front from the source video, when one exists and the preload flag is on. Each frame then runs
 * resizePicture in its own async child, and the results are collected in frame order.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.FrameItem
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun RecordUploadFrameTask.resizePicturesForAIWithFrameNew(
            srcPath: String?,
            frames: List<FrameItem>
        ): ArrayList<String?> =
        withContext(Dispatchers.Main) {

            val deferred = ArrayList<Deferred<String?>>()

            var width = defaultFrameSize
            var height = defaultFrameSize

            // Stays null if the flag is off, srcPath is null or empty, or the lookup fails; each
            // resizePicture call still receives it.
            var currentInfo: VEUtils.VEVideoFileInfo? = null

            if (isPugcPreloadEnabled()) {
                // 如果存在视频源，则计算目标尺寸。
                if (!srcPath.isNullOrEmpty()) {
                    currentInfo = VEUtils.getVideoFileInfo(srcPath)
                    currentInfo?.let {
                        val (w, h) = VideoSizeCalculator.calculate(
                            it,
                            VideoSizeConfig.current()
                        )
                        width = w
                        height = h
                    }
                }
            }


            // The index is passed along so each call knows its frame's position.
            frames.forEachIndexed { index, frame ->
                deferred.add(
                    async {
                        resizePicture(frame, width, height, srcPath, currentInfo, index)
                    }
                )
            }

        // awaitAll keeps the input order and throws on the first failed child; no frames gives an
        // empty list.
        ArrayList(deferred.awaitAll().toList())
    }
