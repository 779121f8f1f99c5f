/*
 * Bridges an image-pipeline subscription into a suspended coroutine. Failure resumes with null,
 * and a delivered bitmap is first circle-cropped to width x height by FinishRankingComponent.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation

class CircleCropCallback2(
    private val deferred: CancellableContinuation<Bitmap?>,
    private val component: FinishRankingComponent,
    private val width: Int,
    private val height: Int
) : BitmapResultSubscriber() {
    override fun onFailureImpl(dataSource: ImageDataSource<ImageReference<DecodedImage>>) {
        deferred.resume(null) { }
    }

    override fun onNewResultImpl(bitmap: Bitmap?) {
        // A null bitmap or any exception while cropping resumes with null instead of propagating.
        val cropped = runCatching { bitmap?.let { component.cropToCircle(width, height, it) } }
            .getOrNull()
        deferred.resume(cropped) { }
    }
}
