/*
 * Stores mention-check block results for each mention type in a key-value repo chosen by the
 * current chat session type. The store time is kept next to them, and
 * getMentionCheckResponseWithCache reads both back using the same key prefixes. Errors while
 * storing are ignored.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.mention.model.MentionGeneralCheckResponse

object MentionCheckCache {

    /**
     * The getter runs on every access, so the repo follows the session type that is current at
     * that moment.
     */
    val cacheRepo: Keva
        get() {
            val contactsKey = "mention_check_cache_${ChatSessionType.currentTypeKey()}"
            return Keva.getRepo(contactsKey)
        }

    val gsonLazy = LazyFactory.create(859)

    val gson: Gson
        get() = gsonLazy.value as Gson

    fun saveResponse(
        mention_type: Long,
        response: MentionGeneralCheckResponse,
    ) {
        val now = System.currentTimeMillis()
        val cacheTimeKey = "cache_time_$mention_type"
        val cacheKey = "blocked_uids_$mention_type"
        val repo = cacheRepo
        try {
            repo.storeLong(cacheTimeKey, now)
            // Example: for type 1, a uid with entries (type 1, block 2) and (type 3, block 1) is
            // stored as {uid: 2}. Entries with block 0 are dropped, and for a repeated uid toMap
            // keeps the last entry.
            val typedResults = response.blockResults.flatMap { result ->
                result.userBlockedResults.mapNotNull { blockResult ->
                    if (blockResult.mentionType == mention_type && blockResult.blockType != 0L) result.uid to blockResult.blockType else null
                }
            }.toMap()
            repo.storeString(cacheKey, gson.toJson(typedResults))
        } catch (e: Exception) {
        }
    }
}
