/*
 * Keeps a bounded, insertion-ordered cache of AIGC task statuses that are fetched through the
 * network API. Both query methods run the API call on the IO dispatcher and then pass each
 * returned task to cacheTask. cacheTask evicts an entry when the map is full and stamps each entry
 * with an expiry time. All cache access locks on the map itself.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aime.network.AIGCTask
import com.ss.android.ugc.aweme.aime.network.AIGCTaskResponse
import com.ss.android.ugc.aweme.aime.network.AIMENetworkAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AigcTaskRepository(
    private val api: AIMENetworkAPI
) : AigcService {
    companion object {
        private const val MAX_CACHE_SIZE = 10
    }

    private val lazyValue: Lazy<*>? = if (InitFlags.level < 0) lazy(LazyValueInitializer()) else null

    /**
     * A LinkedHashMap keeps insertion order, so the first iterator entry in evictOne is the oldest
     * inserted id. Putting an existing id again does not move it.
     */
    private val taskCache = LinkedHashMap<String, CacheEntry<*>>()

    fun cacheTask(item: AIGCTask) {
        val taskId = item.taskId ?: return
        synchronized(taskCache) {
            // Runs before the put, which keeps the map at no more than ten entries.
            if (taskCache.size == MAX_CACHE_SIZE) {
                evictOne(taskId)
            }

            // Tasks with status 3 or 10 never expire
            if (item.status != 3 && item.status != 10) {
                taskCache[taskId] = CacheEntry(item, System.currentTimeMillis() + TaskCacheConfig.cacheDuration())
            } else {
                taskCache[taskId] = CacheEntry(item, Long.MAX_VALUE)
            }
        }
    }

    fun evictOne(taskId: String) {
        synchronized(taskCache) {
            val entry = taskCache[taskId]
            // If the incoming id is already cached and past its expiry, only that entry is
            // removed. Otherwise the oldest inserted entry is dropped, whatever its expiry.
            if (entry != null && System.currentTimeMillis() >= entry.expireAt) {
                taskCache.remove(taskId)
            } else {
                val iterator = taskCache.entries.iterator()
                iterator.next()
                iterator.remove()
            }
        }
    }

    override suspend fun queryTaskStatus(request: AigcTaskRequest): AIGCTaskResponse? {
        val scope = CoroutineScope(Dispatchers.IO)
        val response = scope.async {
            api.queryTaskStatus(request)
        }.await()
        // A null response or list skips caching, and the response is returned unchanged.
        response?.taskStatusList?.forEach { task ->
            cacheTask(task)
        }
        try {
            SettingsManager.LIZLLL()
            SettingsManager.LIZ("show_task_id_logs_for_ai_self", false)
        } catch (e: Throwable) {
            // settings lookup failures are ignored
        }
        return response
    }

    override suspend fun queryTaskList(
        startTime: String,
        endTime: String,
        taskIds: List<String>,
        logUploadLocalException: Boolean
    ): Any? {
        return withContext(Dispatchers.IO) {
            var taskList: AIGCTaskResponse? = null
            try {
                taskList = api.queryTaskList(startTime, endTime, taskIds)
                taskList?.taskStatusList?.forEach { task ->
                    cacheTask(task)
                }
            } catch (e: Exception) {
                // On any exception the method returns null, and the message is logged only when
                // the caller passes true.
                if (logUploadLocalException) {
                    LOG.e("AigcTaskRepository", "Task query failed: ${e.message}")
                }
            }
            taskList
        }
    }
}
