/*
 * Returns mention-check block results for one mention type, paired with a flag that is true only
 * when the results came from the cache. A stored map younger than the configured TTL is rebuilt
 * into a response through Gson. Otherwise the distinct uids of the contacts are capped, split into
 * chunks and requested, either in one call or in parallel coroutines. A shared semaphore bounds
 * those coroutines when the chunks outnumber the parallel limit. Non-null network results are
 * written back through MentionCheckCache.saveResponse.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.mention.model.MentionGeneralCheckResponse
import java.util.concurrent.TimeUnit

internal suspend fun getMentionCheckResponseWithCache(
    scope: CoroutineScope,
    mention_type: Long,
    contacts: List<IMUser>,
    recentContacts: List<IMUser>,
): Pair<MentionGeneralCheckResponse?, Boolean> {
    TraceLogger.begin("MentionNetworkRequestHelperKt@c7aa.getMentionCheckResponseWithCache\$2")
    val cacheKeyPrefix = "blocked_uids_"
    val cacheTimeKeyPrefix = "cache_time_"
    val cacheKey = "$cacheKeyPrefix$mention_type"
    val cacheTimeKey = "$cacheTimeKeyPrefix$mention_type"
    val cacheRepo = MentionCheckCache.cacheRepo
    // The cache counts as fresh only if a timestamp exists and its age is strictly below the TTL.
    // Example: with a TTL of 2 hours, a time stored 3 hours ago fails, and the network path runs.
    val cacheValid = cacheRepo.contains(cacheTimeKey) && run {
        val cachedTime = cacheRepo.getLong(cacheTimeKey, 0L)
        System.currentTimeMillis() - cachedTime <
            TimeUnit.HOURS.toMillis((CacheTtlHoursHolder.lazyValue.value as Number).toInt().toLong())
    }
    var response: MentionGeneralCheckResponse? = null
    if (cacheValid) {
        // Rebuild a response from the cached uid -> block type map
        response = try {
            val json = MentionCheckCache.cacheRepo.getString(cacheKey, "")
            // A missing or empty string leaves response null, so the network path runs even while
            // the timestamp is still fresh.
            if (json.isNotEmpty()) {
                val typeToken = object : TypeToken<Map<String, Long>>() {}.type
                val map: Map<String, Long> = MentionCheckCache.gson.fromJson(json, typeToken)
                // Each cached pair becomes one block result holding a single user entry for this
                // mention type. The entry is built with the JSON keys that the response model is
                // read back with.
                val blockResults = map.map { (uid, blockType) ->
                    val userBlockedResultsMap = mutableMapOf<String, Any?>().apply {
                        put("mention_type", mention_type)
                        put("block_type", blockType.toLong())
                    }
                    val userBlockedResultsList = listOf(userBlockedResultsMap)
                    mutableMapOf<String, Any?>().apply {
                        put("uid", uid)
                        put("user_blocked_results", userBlockedResultsList)
                    }
                }
                val fullMap = mutableMapOf<String, Any?>().apply {
                    put("block_results", blockResults)
                }
                val fullJson = MentionCheckCache.gson.toJson(fullMap)
                MentionCheckCache.gson.fromJson(fullJson, MentionGeneralCheckResponse::class.java)
            } else null
        } catch (e: Exception) {
            // A parse failure falls through to a network request instead of being thrown.
            null
        }
    }
    if (response != null) {
        TraceLogger.end("MentionNetworkRequestHelperKt@c7aa.getMentionCheckResponseWithCache\$2")
        return response to true
    } else {
        // Uids from contacts come before those from recent contacts, and null uids are dropped.
        // After distinct, the cap therefore keeps contacts first.
        val uids = contacts.mapNotNull { it.uid } + recentContacts.mapNotNull { it.uid }
        val limitedUids = uids.distinct().take((MaxUidCountHolder.lazyValue.value as Number).toInt())
        // Example: 250 uids with a chunk size of 100 give chunks of 100, 100 and 50.
        val chunked = limitedUids.chunked((ChunkSizeHolder.lazyValue.value as Number).toInt())
        // With a single chunk, or no chunks when there are no uids, the code takes the one direct
        // request below.
        if (chunked.size > 1) {
            val maxParallel = (MaxParallelRequestsHolder.lazyValue.value as Number).toInt()
            // When there are more chunks than the parallel limit, every coroutine passes through
            // one shared semaphore. Otherwise all chunks start at once.
            val results = if (chunked.size > maxParallel) {
                val semaphore = SemaphoreFactory.create(maxParallel)
                val deferreds = chunked.map { chunk ->
                    CoroutineLauncher.launch<MentionGeneralCheckResponse?>(
                        scope,
                        createCoroutineExceptionHandler = null,
                        coroutineName = null,
                        block = SemaphoreBatchRequest(
                            semaphore = semaphore,
                            chunk = chunk,
                            mention_type = mention_type,
                        ),
                        initErrorStrategy = 3,
                    )
                }
                deferreds.awaitAll()
            } else {
                val deferreds = chunked.map { chunk ->
                    CoroutineLauncher.launch<MentionGeneralCheckResponse?>(
                        scope,
                        createCoroutineExceptionHandler = null,
                        coroutineName = null,
                        block = BatchRequest(
                            mention_type = mention_type,
                            chunk = chunk,
                        ),
                        initErrorStrategy = 3,
                    )
                }
                deferreds.awaitAll()
            }
            // Chunks that returned null are skipped. If every chunk is null, the result is null
            // and nothing is cached.
            val merged = results.filterNotNull()
            val finalResponse = if (merged.isNotEmpty()) {
                val combined = merged.flatMap { it.blockResults.orEmpty() }
                val response = MentionGeneralCheckResponse()
                response.blockResults = combined
                response
            } else null
            if (finalResponse != null) {
                MentionCheckCache.saveResponse(mention_type, finalResponse)
            }
            TraceLogger.end("MentionNetworkRequestHelperKt@c7aa.getMentionCheckResponseWithCache\$2")
            // Network results always report false as the cache flag.
            return finalResponse to false
        } else {
            // runCatching turns any exception from the request into a null response.
            val response = runCatching {
                // The uids and the single mention type are sent as Kotlin list strings, for
                // example listOf(3L) becomes "[3]".
                val jsonChunk = limitedUids.toString()
                val jsonList = listOf(mention_type).toString()
                MentionCheckRequester.requestBlockResults(jsonChunk, jsonList)
            }.getOrNull()
            if (response != null) {
                MentionCheckCache.saveResponse(
                    mention_type,
                    response,
                )
            }
            TraceLogger.end("MentionNetworkRequestHelperKt@c7aa.getMentionCheckResponseWithCache\$2")
            return response to false
        }
    }
}
