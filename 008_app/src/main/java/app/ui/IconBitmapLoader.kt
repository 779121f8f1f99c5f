/*
 * Requests the icon bitmap with a 30-second limit. startTime is taken once, passed to
 * iconBitmapRequest and reused for the cost of a timeout.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun EffectImgPictureCropFragment.loadIconBitmap(): BitmapResult<Bitmap> {
    TraceMethod.enter("EffectImgPictureCropFragment@16c2.getIconBitmapTask\$2")
    val startTime = System.currentTimeMillis()
    val bitmapResult: BitmapResult<Bitmap> = try {
        // 30000L milliseconds is 30 seconds; past that, withTimeout cancels the block and the
        // catch below builds the result.
        withTimeout(30000L) {
            iconBitmapRequest(startTime)
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout is reported as a result instead of being rethrown
        BitmapResult(
            null,
            status = ResultStatus.TIMEOUT,
            errorMessage = "${e.message}",
            cost = System.currentTimeMillis() - startTime
        )
    }
    TraceMethod.methodExit("EffectImgPictureCropFragment@16c2.getIconBitmapTask\$2")
    return bitmapResult
}
