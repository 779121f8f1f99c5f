/*
 * Looks for a face rectangle in the bitmap on the IO dispatcher and publishes the result to the
 * view model's faceRectFlow, with an all-zero rect when nothing is found.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.RectF
import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun detectFaceRectFJob(bitmap: Bitmap, viewModel: AMECoverEditViewModel) {
    TraceLogger.begin("AMECoverEditViewModel@c5c4.detectFaceRectF\$1")
    val detector = ImageContentDetector2()
    val rect = withContext(Dispatchers.IO) {
        detector.detectFaceRect(bitmap)
    }
    // A null result still publishes a value; otherwise top and bottom are mirrored, so top 0.2 and
    // bottom 0.8 become 0.8 and 0.2.
    if (rect == null) {
        Logger41.e("AMECoverEditViewModel", "detectFaceRectF, rectF == null")
        viewModel.faceRectFlow.value = RectF(0f, 0f, 0f, 0f)
    } else {
        // Flip the vertical coordinates of the normalized rect
        viewModel.faceRectFlow.value = RectF(
            rect.left,
            1.0f - rect.top,
            rect.right,
            1.0f - rect.bottom
        )
    }
    TraceLogger.end("AMECoverEditViewModel@c5c4.detectFaceRectF\$1")
}
