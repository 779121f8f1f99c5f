/*
 * Adapts an image-pipeline result into a suspended coroutine for the settlement fragment. Failure
 * resumes with null, and a delivered bitmap first goes through the fragment's cutBitmap at width x
 * height.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import kotlinx.coroutines.CancellableContinuation

class FragmentCropCallback(
    private val deferred: CancellableContinuation<Bitmap?>,
    private val fragment: EndIncentiveSettlementFragmentV2,
    private val width: Int,
    private val height: Int
) : BitmapResultSubscriber() {
    override fun onFailureImpl(dataSource: ImageDataSource<ImageReference<DecodedImage>>) {
        deferred.resume(null) { }
    }

    override fun onNewResultImpl(bitmap: Bitmap?) {
        // A null bitmap or an exception from cutBitmap resumes with null, so the waiting coroutine
        // is not left suspended on either path.
        val cropped = runCatching { bitmap?.let { fragment.cutBitmap(width, height, it) } }
            .getOrNull()
        deferred.resume(cropped) { }
    }
}
