/*
 * Finishes a suggestion for a chunk. It sets the enabled flag and may cache the suggestion. It
 * then delivers it either to a cross-process callback or store, or to the conversation's bot chat
 * flow. Finally it calls chunk.onSugReady. The cache is a shared map, guarded by synchronizing on
 * itself.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import unnamed.ChunkContext
import unnamed.ItemRef

public suspend fun handleSug(
    handler: MessageManager2,
    chunk: ChunkContext,
    suggestion: TakoSug,
    item: ItemRef,
    source: Int
) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleSug\$1")
    // For chunk type 4, a bot id other than 0 or 1 disables the suggestion; otherwise the handler
    // decides from the bot chat.
    val sugEnabled = if (chunk.chunkType == 4 && suggestion.botId != 0L && suggestion.botId != 1L) {
        false
    } else {
        handler.isSugEnabledFor(chunk.botChat)
    }
    val updated = TakoSug.copyWith(
        suggestion, false, null, null, null, null, null, 0L, null, false, sugEnabled, item,
        source, 0L, null, false, false, false, false, false, null, null, null, -92274689, 2047
    )
    val uid = chunk.params?.get("uid")
    val gid = chunk.params?.get("gid")
    if (SugCache.isCacheable(chunk.params?.get("enter_method"))) {
        val key = SugCache.cacheKey(uid, gid)
        // Only cacheable enter methods, a non-null key, shouldCache set and a non-empty list reach
        // the cache.
        if (key != null && updated.shouldCache && !updated.sugList.isEmpty()) {
            val cache = SugCache.entries
            synchronized(cache) {
                cache.put(key, SugCacheEntry(updated, SystemClock.elapsedRealtime()))
                // Keep at most 32 entries, evicting the oldest ones.
                while (cache.size > 32) {
                    // For example, a put that brings the size to 33 removes exactly one entry: the
                    // one the key iterator returns first.
                    cache.remove(cache.keys.iterator().next())
                }
            }
        }
    }
    if (chunk.isCrossProcess) {
        val processId = chunk.params?.get("process_id")
        if (processId != null) {
            // A waiting callback is removed and called. With none, the suggestion is stored in
            // pendingSugs under the process id.
            val callback = SugBridge.pendingCallbacks.remove(processId)
            if (callback != null) {
                callback.invoke(updated)
            } else {
                SugBridge.pendingSugs.put(processId, updated)
            }
        }
    } else {
        val key = chunk.requestKey()
        val validKey = if (StringChecks.isValid(key)) key else null
        if (validKey != null) {
            SugBridge.observe(validKey) { }
        }
        val botChat = BotChatRegistry.find(handler.conversationType, handler.conversationId)
        botChat?.sugFlow?.emit(updated)
    }
    // This runs on every path, including cross-process chunks with no process id.
    chunk.onSugReady?.invoke(updated)
    TraceLogger.end("MessageOperatorHandler@b589.handleSug\$1")
}
