/*
 * Loads one filter's thumbnail, with the provider's fetch mutex letting only one load run at a
 * time. On the main thread it hands the result to every pending request for that filter id. The
 * scope passed in stands for this job: results are delivered and the currentKeys entry is removed
 * only while that entry still maps to this scope, so a newer job for the same id is left alone.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class LoadThumbnailJob(
    private val provider: FilterThumbLoader,
    private val filterId: String,
    private val filterBean: FilterBean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EditFilterThumbnailProvider@112d.loadThumbnail\$job\$1")
        try {
            val mutex = provider.fetchMutex
            mutex.acquire()
            try {
                // Skips the load if the scope was cancelled while waiting for the mutex.
                if (scope.coroutineContext.isActive) {
                    // A failed load becomes null, and the callbacks still receive it.
                    val result = runCatching { provider.loadThumbnail(filterBean, filterId) }.getOrNull()
                    withContext(Dispatchers.Main) {
                        TraceLogger.begin("EditFilterThumbnailProvider@112d.loadThumbnail\$job\$1\$1\$1")
                        if (provider.currentKeys[filterId] == scope) {
                            // Taking the list out under its lock means these callbacks are invoked
                            // once.
                            val requests = synchronized(provider.notifyRequests) {
                                provider.notifyRequests.remove(filterId) ?: emptyList()
                            }
                            requests.forEach { it.callback.invoke(result) }
                            if (result != null && provider.notifyOnLoad) {
                                provider.onLoaded?.invoke(filterBean)
                            }
                        }
                        TraceLogger.end("EditFilterThumbnailProvider@112d.loadThumbnail\$job\$1\$1\$1")
                    }
                }
            } finally {
                mutex.release()
            }
        } catch (e: Throwable) {
            // Failures end the job quietly; the entry is still cleared below.
        }
        // This cleanup also runs after a failure.
        if (provider.currentKeys[filterId] == scope) {
            provider.currentKeys.remove(filterId)
        }
        TraceLogger.end("EditFilterThumbnailProvider@112d.loadThumbnail\$job\$1")
    }
}
