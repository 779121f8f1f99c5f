/*
 * Continues a prefetch after its first stage reports. On success it runs onPrepared, then either
 * finishes at once or, when useDiskCache is set, chains ImagePrefetcher2.prefetchToDisk and
 * forwards that stage's outcome. A failure skips onPrepared and passes the original error to
 * onComplete.
 */
package app.ui

import android.content.Context

class PrefetchResultHandler(
    private val onPrepared: () -> Unit,
    private val useDiskCache: Boolean,
    private val imageRequest: ImageRequest4,
    private val appContext: Context?,
    private val onDiskCached: () -> Unit,
    private val onComplete: (Boolean, Throwable?) -> Unit
) : Function2<Boolean, Throwable?, Unit> {
    override fun invoke(isSuccess: Boolean, error: Throwable?) {
        if (isSuccess) {
            onPrepared()
            if (useDiskCache) {
                ImagePrefetcher2.prefetchToDisk(
                    imageRequest = imageRequest,
                    context = appContext,
                    onDiskCached = onDiskCached,
                    onComplete = { diskSuccess, diskError ->
                        if (diskSuccess) {
                            // A successful disk stage reports (true, null).
                            onComplete(true, null)
                        } else {
                            onComplete(false, diskError)
                        }
                    }
                )
            } else {
                onComplete(true, null)
            }
        } else {
            onComplete(false, error)
        }
    }
}
