/*
 * Suspends until the image pipeline has the URI decoded. It returns true at once on a bitmap
 * memory-cache hit; otherwise CategoryIconResultCallback resumes it on the background executor.
 */
package app.ui

import android.net.Uri
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun prefetchCategoryUri(uri: Uri, priority: ImagePriority): Boolean = suspendCancellableCoroutine { continuation ->
    val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
        this.priority = priority
    }.build()
    val imagePipeline = DraweeControllerFactory.pipeline
    if (imagePipeline.isInBitmapMemoryCache(request)) {
        // The isActive check prevents resuming a coroutine that was already cancelled.
        if (continuation.isActive) {
            continuation.resume(true)
        }
        return@suspendCancellableCoroutine
    }
    val dataSource = imagePipeline.fetchDecodedImage(request, null)
    dataSource.subscribe(CategoryIconResultCallback(continuation), BackgroundExecutor.executor)
}
