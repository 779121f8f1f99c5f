/*
 * Queues gift resource download requests by priority and starts them up to
 * config.maxConcurrentTasks at a time, answering requests whose files are already complete without
 * downloading again. A finished download is marked by an empty companion file whose name ends in
 * ".fetched". isResourceFetched checks that marker and remembers the answer in fetchedCache for
 * config.cacheTtl milliseconds. tryConsumeResourceRequest drains waitingTasks and informs the
 * callback groups kept in resourceIdToDownloadTasks. It cancels the whole queue once
 * continueFailCount reaches the circuit-break threshold. Scheduling, results and cancels are
 * posted to a Handler on ResourceLooperProvider's looper; with standalone false, path, fetched,
 * progress and cache-clearing calls go to the shared GiftResourceManager and cancel does nothing.
 */
package app.ui

import Y.ARunnableS12S1300000_30_I1
import Y.ARunnableS25S0201000_30_I1
import Y.ARunnableS47S0300000_30_I1
import android.os.Handler
import android.util.Pair
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting
import com.bytedance.common.utility.Logger
import java.io.IOException
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class GiftAssetResourceManager(
    val config: GiftResourceConfig,
    standalone: Boolean,
) : ResourceManager3 {

    // When not standalone, the shared manager does the caching and bookkeeping
    val resourceManager: GiftResourceManager? =
        if (standalone) {
            null
        } else {
            // Construction fails at once if the shared manager does not exist yet, so a
            // non-standalone instance never runs with a null delegate.
            GiftResourceManager.instance ?: throw IllegalStateException("GiftResourceManager is not initialized")
        }

    /**
     * The Handler is built on first use, so an instance that never schedules, cancels or receives
     * a result never creates one.
     */
    val handler: Handler by LazyFactory2.create { Handler(ResourceLooperProvider.looper) }
    /**
     * Counts the downloads started by tryConsumeResourceRequest; no new download starts while this
     * is at or above config.maxConcurrentTasks.
     */
    var currTaskCount = 0
    /**
     * Counts failures in a row and is compared against config.circuitBreakThreshold; it is reset
     * to 0 when the breaker trips.
     */
    var continueFailCount = 0

    val listeners = CopyOnWriteArrayList<ResourceListener>()
    /**
     * Maps a getCacheKey key to a pair: whether the ".fetched" marker was found or written, and
     * the epoch milliseconds of that check.
     */
    val fetchedCache = ConcurrentHashMap<String, Pair<Boolean, Long>>()
    /**
     * insertRequestByPriority keeps this list ordered from highest to lowest priority, and
     * tryConsumeResourceRequest takes requests from the front.
     */
    val waitingTasks = LinkedList<ArticleLinkState>()
    /**
     * Holds callback groups keyed by request.key; tryConsumeResourceRequest removes an entry when
     * it answers that request from cache or cancels it on circuit break.
     */
    val resourceIdToDownloadTasks = HashMap<String, GiftAssetGroup>()

    /**
     * Inserts the request before the first queued request of strictly lower priority, so requests
     * of equal priority stay first in, first out. Example: a new priority 3 into [5, 3, 3, 1]
     * gives [5, 3, 3, 3, 1], with the new request fourth. An empty queue, or a new lowest
     * priority, falls through to addLast.
     */
    fun insertRequestByPriority(resource: ArticleLinkState) {
        val priority = getPriority(resource)
        val iterator = waitingTasks.listIterator()
        var inserted = false

        while (iterator.hasNext()) {
            val existingRequest = iterator.next()
            val existingPriority = getPriority(existingRequest)

            if (existingPriority < priority) {
                // next() has already moved past the lower-priority request, so step back so that
                // add() places the new one in front of it.
                iterator.previous()
                iterator.add(resource)
                inserted = true
                break
            }
        }

        if (!inserted) {
            waitingTasks.addLast(resource)
        }
    }

    /**
     * Loops only to skip requests answered from cache, so at most one real download starts per
     * call. It stops at an empty queue, at a tripped circuit breaker, or after dispatching one
     * request.
     */
    fun tryConsumeResourceRequest() {
        if (currTaskCount >= config.maxConcurrentTasks && Logger.debug()) {
            Logger13.info(
                TAG,
                buildString {
                    append("tryConsumeResourceRequest, currTaskCount reach max=")
                    append(config.maxConcurrentTasks)
                },
            )
        }

        while (currTaskCount < config.maxConcurrentTasks) {
            val targetRequest = waitingTasks.poll() ?: break
            // A cache hit takes no slot: every callback registered under the key gets onSuccess
            // with the local path, the group is dropped, and the loop moves on to the next
            // request.
            if (targetRequest.useCache && isResourceFetched(targetRequest)) {
                val resourceKey = targetRequest.key

                val downloadPath = getDownloadPath(targetRequest)
                val downloadTask = resourceIdToDownloadTasks[resourceKey]
                if (downloadTask != null) {
                    downloadTask.callbacks.forEach { callback ->
                        callback.onSuccess(targetRequest.resourceId, downloadPath)
                    }
                }
                resourceIdToDownloadTasks.remove(resourceKey)
                continue
            }

            // Too many failures in a row: cancel everything that is still waiting
            if (config.circuitBreakThreshold in 1..continueFailCount) {
                Logger13.warn(
                    TAG,
                    buildString {
                        append("continueFailCount reach max, cancel all, cur task cnt=")
                        append(resourceIdToDownloadTasks.size)
                    },
                )
                resourceIdToDownloadTasks.remove(targetRequest.key)?.also {
                    notifyCancel(downloadGroup = it, request = targetRequest, reason = "circuit_break")
                }
                // Every remaining request is taken off the queue, but only those with a callback
                // group get notifyCancel.
                while (waitingTasks.peek() != null) {
                    val cancelRequest = waitingTasks.poll()
                    cancelRequest?.also {
                        resourceIdToDownloadTasks[it.key]?.also { downloadTask ->
                            notifyCancel(downloadTask, it, "circuit_break")
                            resourceIdToDownloadTasks.remove(it.key)
                        }
                    }
                }
                // Resetting the count lets the next call dispatch again instead of tripping
                // straight away.
                continueFailCount = 0
                break
            }

            // A file at the final path that has no ".fetched" marker is treated as a partial
            // earlier download and is deleted before downloading again; requests without an md5
            // skip this check.
            if (LiveGiftResourceOptSetting.enableResourceIntegrityGuard) {
                if (!targetRequest.md5.isNullOrEmpty()) {
                    val resourceKey = config.keyProvider.resolveKey(targetRequest)
                    val localPath = ResourcePathUtils.getPath(resourceKey)
                    if (LocalFile(localPath).exists() && !LocalFile(
                            buildString {
                                append(localPath)
                                append(".fetched")
                            },
                        ).exists()
                    ) {
                        Logger13.warn(
                            TAG,
                            buildString {
                                append("delete incomplete resource, resourceId=")
                                append(targetRequest.resourceId)
                                append(" md5=")
                                append(targetRequest.md5)
                            },
                        )
                        FileCopier.deleteFile(LocalFile(localPath))
                    }
                }
            }
            // The slot is taken before fetch starts. This manager is passed as the download
            // callback, so results come back through onDownloadSuccess and onDownloadError.
            currTaskCount++
            config.downloaderFactory.create(targetRequest, config).fetch(targetRequest, this)
            break
        }
    }

    /**
     * Without an md5, the path is the key's base path with the md5 hex of the first preString
     * entry appended; with an md5, the base path is used as is. Any exception while hashing, such
     * as an empty preString, falls back to the base path.
     */
    fun getDownloadPath(resource: ArticleLinkState): String {
        val resourceKey = config.keyProvider.resolveKey(resource)
        val localPath = ResourcePathUtils.getPath(resourceKey)
        try {
            return if (!resource.hasMd5) {
                buildString {
                    append(localPath)
                    append(Md5Helper.md5Hex(resource.preString[0]))
                }
            } else {
                localPath
            }
        } catch (e: Exception) {
            Logger13.error(TAG, "getDownloadPath, md5Hex failed, resourceId=${resource.resourceId}", e)
        }
        return localPath
    }

    /**
     * Returns null for a null resource or one not yet fetched; when a shared manager exists, its
     * marker check and path rules are used instead.
     */
    fun getLocalPath(resource: ArticleLinkState?): String? {
        resourceManager?.let {
            return if (resource != null && it.isResourceFetched(resource)) it.getDownloadPath(resource) else null
        }
        return resource?.takeIf { isResourceFetched(resource) }?.let { getDownloadPath(resource) }
    }

    /**
     * Only posts the work to the handler's looper, so the method returns at once whatever thread
     * calls it.
     */
    override fun scheduleDownload(resource: ArticleLinkState, targetCount: Int) {
        handler.post(ARunnableS25S0201000_30_I1(this, resource, targetCount, 4))
    }

    /**
     * The marker is written on the calling thread before the result is posted. If writing it
     * fails, false is cached so isResourceFetched reports the resource as not fetched, and the
     * IOException goes along with the posted runnable.
     */
    override fun onDownloadSuccess(resource: ArticleLinkState, resourceInfo: Any?) {
        val resourceKey = config.keyProvider.resolveKey(resource)
        val completeFileName = ResourcePathUtils.getPath(resourceKey) + ".fetched"
        val completeFile = LocalFile(completeFileName)
        var completeError: IOException? = null
        try {
            completeFile.createNewFile()
        } catch (e: IOException) {
            completeError = e
            Logger13.error(
                TAG,
                "fail to create .fetched file even download successfully, mark as failure",
                e,
            )
        }
        // Skipped when getCacheKey returns null, for example in md5-keyed mode for a request
        // without an md5.
        getCacheKey(resource)?.also { fetchedCache[it] = Pair(completeError == null, System.currentTimeMillis()) }
        handler.post(ARunnableS47S0300000_30_I1(completeError, this, resource, 14))
    }

    override fun onDownloadError(resource: ArticleLinkState, error: DownloadError) {
        handler.post(ARunnableS47S0300000_30_I1(resource, this, error, 13))
    }

    /**
     * Returns the cached answer while it is younger than config.cacheTtl, and otherwise checks the
     * ".fetched" marker on disk and caches that result. Example: with cacheTtl 60000, an entry
     * written 10000 ms ago is returned as is, while with cacheTtl 0 or less the disk is checked
     * every time. A null resource or a null cache key gives false.
     */
    fun isResourceFetched(resource: ArticleLinkState?): Boolean {
        resourceManager?.let { return it.isResourceFetched(resource) }
        if (resource == null) {
            return false
        }
        getCacheKey(resource)?.let {
            val cacheResult = fetchedCache[it]
            return if (cacheResult != null &&
                config.cacheTtl > 0 &&
                System.currentTimeMillis() - cacheResult.second < config.cacheTtl
            ) {
                cacheResult.first
            } else {
                resourceManager?.let { manager -> return manager.isFetchedFileExists(resource) }
                val resourceKey = config.keyProvider.resolveKey(resource)
                val completeFileName = ResourcePathUtils.getPath(resourceKey) + ".fetched"
                val completeFile = LocalFile(completeFileName)
                val isFileExists = completeFile.exists()
                getCacheKey(resource)?.also {
                    fetchedCache[it] = Pair(isFileExists, System.currentTimeMillis())
                }
                return isFileExists
            }
        } ?: return false
    }

    /**
     * With a shared manager only its listeners receive the progress, and this object's own
     * listeners are not called.
     */
    fun notifyProgress(progress: Long, resource: ArticleLinkState) {
        resourceManager?.let {
            it.listeners.forEach { listener ->
                listener.onProgress(progress, resource)
            }
            return
        }
        listeners.forEach { listener ->
            listener.onProgress(progress, resource)
        }
    }

    /**
     * Does nothing for a null resource or when a shared manager exists; otherwise it logs and
     * posts the cancel to the handler's looper.
     */
    fun cancel(resource: ArticleLinkState?, downloadCallback: ResourceDownloadCallback?, reason: String) {
        if (resourceManager != null || resource == null) {
            return
        }
        Logger13.info(
            TAG,
            buildString {
                append("cancel, resourceId=")
                append(resource.resourceId)
                append(", reason=")
                append(reason)
            },
        )
        handler.post(ARunnableS12S1300000_30_I1(resource, this, downloadCallback, reason, 1))
    }

    /**
     * Clearing makes the next isResourceFetched for each key fall back to the disk marker check.
     */
    fun clearFetchedCache() {
        resourceManager?.let {
            it.fetchedCache.clear()
            return
        }
        fetchedCache.clear()
    }

    /**
     * Prefers the shared manager's key provider, so resolved paths match those of the manager that
     * owns the cache.
     */
    fun getKeyProvider() = resourceManager?.config?.keyProvider ?: config.keyProvider

    companion object {
        const val TAG = "GiftAssetResourceManager_ttlive_gift_render"

        /**
         * Volatile, so a reference assigned on one thread is seen by reads on other threads.
         */
        @JvmField
        @Volatile
        var instance: GiftAssetResourceManager? = null

        /**
         * Only a DistributionRequest carries a priority; every other request, and null, ranks as
         * 0.
         */
        @JvmStatic
        fun getPriority(request: ArticleLinkState?): Int {
            if (request is DistributionRequest) {
                return request.priority
            }
            return 0
        }

        /**
         * With invalidBySingleCache on, entries are keyed by md5, so requests with the same md5
         * share one cache entry. A missing or empty md5 then gives null, which means no caching
         * and a false isResourceFetched. Otherwise request.key is used.
         */
        @JvmStatic
        fun getCacheKey(request: ArticleLinkState): String? {
            return if (LiveGiftResourceOptSetting.invalidBySingleCache) {
                if (request.md5?.isNotEmpty() == true) {
                    request.md5
                } else {
                    null
                }
            } else {
                request.key
            }
        }

        /**
         * Puts the reason under "error_msg" in a fresh copy of request.extras, replacing any
         * earlier value, before calling onCancel on each callback.
         * ResourceDownloadCallback.onCancel reads that entry as its error message.
         */
        @JvmStatic
        fun notifyCancel(
            downloadGroup: GiftAssetGroup,
            request: ArticleLinkState,
            reason: String,
        ) {
            Logger13.info(
                TAG,
                buildString {
                    append("notifyCancel, resourceId=")
                    append(request.resourceId)
                    append(", reason=")
                    append(reason)
                    append(", callback size=")
                    append(downloadGroup.callbacks.size)
                },
            )
            val mutableMap = HashMap<String, String>()
            request.extras?.run { mutableMap.putAll(this) }
            mutableMap["error_msg"] = reason
            request.extras = mutableMap
            downloadGroup.callbacks.forEach { callback ->
                callback.onCancel(request.resourceId)
            }
        }
    }
}
