/*
 * Loads bitmaps for a list of image sources through the prefetcher and hands them to a listener.
 * fetchImageUrl turns one prefetch callback into a suspending result. fetchImageUrls runs one
 * async load per source and awaits them all. fetchImageUrlsWithListener launches that work on the
 * main dispatcher in the view model's scope.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.slot.IIconSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MultiIconLoadHelper(private val viewModel: IIconSlot.SlotViewModel) {
    /**
     * Holds the job from the latest fetchImageUrlsWithListener call.
     */
    private var job: Job? = null
    companion object {
        suspend fun fetchImageUrl(source: ImageSource): Bitmap? {
            return suspendCancellableCoroutine<Bitmap?> {cont ->
                val dataSource = ImagePrefetcher.inst().prefetch(source.request.url, null)
                dataSource.subscribe(object : PrefetchListener() {
                    override fun onNewResult(counter: Int, bitmap: Bitmap) {
                        cont.resumeWith(Result.success(bitmap))
                    }

                    override fun onFailure(result: Throwable?) {
                        // A failed prefetch resumes with null instead of an exception, so callers
                        // see failure as a missing bitmap.
                        cont.resumeWith(Result.success(null))
                    }
                },
                    io())
            }.let {
                it
            }
        }
    }

    suspend fun fetchImageUrls(urls: List<ImageSource>, coroutineScope: CoroutineScope) =
        urls.map {
            coroutineScope.async {
                TraceLogger.begin("MultiIconLoadHelper@8f7e.fetchImageUrls\$2\$1")
                try {
                    fetchImageUrl(it)
                } catch (err: Exception) {
                    // Exceptions from a single load become null, so one failure does not fail the
                    // async scope or cancel the other loads.
                    null
                }.let {
                    TraceLogger.end("MultiIconLoadHelper@8f7e.fetchImageUrls\$2\$1")
                    it
                }
            }
        }.awaitAll().takeWhile {
            it != null
        }.mapNotNull {
            it
        }

    fun fetchImageUrlsWithListener(urls: List<ImageSource>, listener: ImageListener) {
        job = viewModel.viewModelScope.launch(Dispatchers.Main) {
            TraceLogger.begin("MultiIconLoadHelper@8f7e.fetchImageUrlsWithListener\$1")
            fetchImageUrls(urls, this).let {
                // An empty list goes to onEmpty, including the case where only the first load
                // failed.
                if(it.isEmpty()) {
                    listener.onEmpty()
                } else {
                    listener.onLoaded(it)
                }
            }
            TraceLogger.end("MultiIconLoadHelper@8f7e.fetchImageUrlsWithListener\$1")
        }
    }
}
