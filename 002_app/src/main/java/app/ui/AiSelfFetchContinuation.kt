/*
 * Runs the AI self fetch: it decides whether to query, pages through suggestions from the
 * IAIMEServices plugin and emits the new items of each page. It fixes a baseline time in Keva once
 * for marking items new and asks shouldRequest using the stored last request time. After a full
 * run it stores that time again, along with whether any page reported generation. Disposal stops
 * the loop and skips both the Keva updates and onComplete.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope

internal class AiSelfFetchContinuation(
    private val callerId: AiSelfContentDataSource,
    private val emitter: Emitter<List<AiContentItem>>,
    private val fetchRequest: FetchRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AiSelfContentDataSource@b1a8.fetchAiContentList\$1\$1")
        val keyvaVal = callerId.kevaProvider.get().getLong("ai_self_should_add_new_flag_time_ms", 0L)
        // Zero means there is no baseline yet, so now becomes the baseline. Items created after it
        // are new: with a baseline of 1000, an item at 1500 is new and one at 900 is not.
        val shouldAddNewFlagTimeMillis = if (keyvaVal == 0L) {
            val now = System.currentTimeMillis()
            callerId.kevaProvider.get().storeLong("ai_self_should_add_new_flag_time_ms", now)
            now
        } else {
            keyvaVal
        }
        val lastRequestTimeMillis = KevaStorage.get(callerId.kevaProvider.get(), 0L, "ai_self_last_request_time_ms")
        // A value of zero or less means no fetch has been recorded, and shouldRequest then records
        // one.
        val isFirstLoad = lastRequestTimeMillis <= 0L
        if (!callerId.shouldRequest(isFirstLoad)) {
            LogHelper.d(AlbumLogger.TAG, "AiSelfCDS", "fetchAiContentList request reject")
            this.emitter.onComplete()
            TraceLogger.end("AiSelfContentDataSource@b1a8.fetchAiContentList\$1\$1")
            return
        }
        val set = this.fetchRequest.currentItems.map { it.id }.toHashSet()
        var offset = 0
        var isGenerating = false
        // 分页拉取，每页 100 条，直到没有更多或已取消
        while (!this.emitter.isDisposed) {
            val instance = pluggableSpi(IAIMEServices::class.java)
                ?: throw RuntimeException("IAIMEServices not found")
            val page = instance.loadSuggestions(offset, 100)
            LogHelper.d(AlbumLogger.TAG, "AiSelfCDS", "fetchAiContentList $page")
            offset += 100
            // An empty page ends paging even when the service reports more, so empty results
            // cannot keep the loop running.
            val hasMore = page.hasMore && page.results.isNotEmpty()
            // The flag stays set across pages: one generating page marks the whole run as
            // generating.
            isGenerating = isGenerating || page.isGenerating
            val items = page.results.map { result ->
                val isNew = result.createTimeMs > shouldAddNewFlagTimeMillis
                // A child style gives a compound id, so task t1 with child c2 becomes t1@c2 and
                // each child style stays distinct.
                val id = if (result.childStyleId.isNotNullOrEmpty()) {
                    "${result.taskId}@${result.childStyleId}"
                } else {
                    result.taskId
                }
                AiContentItem(
                    id, result.taskId, 2, 1,
                    remoteUrl = result.remoteUrl,
                    isNew = isNew,
                    styleName = result.styleName,
                    styleId = result.styleId,
                    anchorIconUrl = result.anchorIconUrl,
                    createTimeMs = result.createTimeMs
                )
            }
            // Drops items already in the request and items created before the configured minimum.
            // An empty list is still emitted.
            val newItems = items
                .filter { !set.contains(it.id) }
                .filter { it.createTimeMs >= AiSelfCreateTimeConfig.minCreateTimeMs.value.toLong() }
            this.emitter.onNext(newItems)
            if (!hasMore) {
                break
            }
        }
        if (this.emitter.isDisposed) {
            LogHelper.d(AlbumLogger.TAG, "AiSelfCDS", "disposed")
            TraceLogger.end("AiSelfContentDataSource@b1a8.fetchAiContentList\$1\$1")
            return
        }
        KevaStorage.put(callerId.kevaProvider.get(), System.currentTimeMillis(), "ai_self_last_request_time_ms")
        // shouldRequest reads this flag on the next fetch to decide whether to skip sampling.
        if (isGenerating) {
            KevaStorage.put(callerId.kevaProvider.get(), true, "ai_self_new_generating")
        } else {
            KevaStorage.put(callerId.kevaProvider.get(), false, "ai_self_new_generating")
        }
        this.emitter.onComplete()
        TraceLogger.end("AiSelfContentDataSource@b1a8.fetchAiContentList\$1\$1")
    }
}
