/*
 * Wraps a RequestItem with a reference count that starts at 1. merge raises the count and
 * dispatches another task's request through this one, while cancelRequest lowers it and cancels
 * the request. prefetch is fixed at construction from the owner's query.
 */
package app.ui

import com.bytedance.forest.experiments.ForestExperiment
import java.util.concurrent.atomic.AtomicInteger

class RequestTask(val request: RequestItem, val tag: String? = null, val cacheKey: String = "", val retryable: Boolean = false, var owner: ResourceResult? = null) {
    @Volatile
    var merged: Boolean = false
    val prefetch: Boolean
    val refCount: AtomicInteger = AtomicInteger(1)
    
    init {
        val query = owner?.query
        // prefetch is true if the query has a preload, has a cache or is a prefetch; it is false
        // when the owner or its query is null.
        prefetch = query != null && (query.hasPreload || query.hasCache || query.isPrefetch)
    }

    fun cancelRequest(): Boolean {
        if (!ForestExperiment.fetchIfDestroyed) {
            owner?.viewHolderElement?.release()
        }
        // The count drops even if cancel fails; the task leaves the tagged registry group only on
        // success.
        refCount.decrementAndGet()
        val cancelled = request.cancel()
        if (cancelled) {
            tag?.let {
                ResourceGroupRegistry.registry.remove(it, this)
            }
        }
        return cancelled
    }

    override fun toString(): String {
        return request.toString()
    }

    fun merge(result: ResourceResult, otherTask: RequestTask, onCancel: Boolean, callback: (ResourceResult) -> Unit): Boolean {
        refCount.incrementAndGet()
        // Only differing cache keys mark both tasks and their progress as merged.
        if (cacheKey != otherTask.cacheKey) {
            request.progress.merged = true
            merged = true
            otherTask.request.progress.merged = true
            otherTask.merged = true
        }
        val ownerResult = owner
        result.cachedInfo = ownerResult?.query?.detail?.info
        val merged = request.dispatch(otherTask.request, result, result.query.queryKey, otherTask.request.pathList, ResponseCallback(otherTask.request, result, callback), onCancel)
        // When dispatch fails, the other request's progress is notified and its callback is
        // cleared.
        if (!merged) {
            otherTask.request.progress.notify(0, false)
            otherTask.request.callback = null
        }
        return merged
    }
}
