/*
 * Runs the slow-path crop of a picture on the IO dispatcher and waits at most four seconds for it.
 * Output goes to a cache file named from the path's hash, and that path is returned; a missing or
 * non-zero-coded result becomes a no-face DetectFaceException.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler
import com.ss.android.vesdk.algorithm.s
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope

class CropImageSlowPathContinuation(
    val picturePath: String
) {
    suspend fun run(coroutineScope: CoroutineScope): String? {
        TraceLogger.begin("SocialAvatarGenerator@55bc.cropImageWithSlowPath\$2")

        val operation = PictureOperation.CROP
        ImageOperationTracker.track(operation)

        val cropParams = CropParams3()
        cropParams.picturePath = picturePath
        cropParams.refreshFaceInfo = false
        cropParams.styleIds = null
        cropParams.faceComparer = null

        // The same picture path always gives the same name: a hash of 12345 yields
        // "/12345_slow.jpeg", and a negative hash keeps its minus sign.
        val slowCropPath = "${'/'}${picturePath.hashCode()}_slow.jpeg"
        val resolvedPath = AIGCPictureHandler.buildCachePath(slowCropPath)

        cropParams.slowCropPicPath = resolvedPath
        val completionFlag = BooleanRef()

        // The crop runs in the background; give up on it after four seconds.
        val deferred = CoroutineLauncher.startAsync(coroutineScope, AppDispatchers.IO, null, CropBlockCoroutine(completionFlag, cropParams, null), 2)
        val timeoutBlock = TimeoutBlock(deferred, null)
        val result = TimeoutUtils.runWithTimeout(4000L, timeoutBlock) as s?

        completionFlag.element = true

        if (result == null || result.retCode != 0) {
            throw DetectFaceException(
                ImageCheckFailure.FAILURE_IMAGE_NO_FACE,
                "VEFaceDetectCropResult fail reason:" + result?.reason
            )
        }

        val outputPath = cropParams.slowCropPicPath
        TraceLogger.end("SocialAvatarGenerator@55bc.cropImageWithSlowPath\$2")
        return outputPath
    }
}
