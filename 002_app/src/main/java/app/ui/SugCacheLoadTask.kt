/*
 * Builds a search suggestion response for a keyword from cached and fetched sources, and passes it
 * to the callback only when it holds at least SugMinCountConfig.minCount() entries; otherwise the
 * callback is never called. When the cache mode setting is 1, all four sources are read and merged
 * in one step. Otherwise up to ten entries are filled in priority order: the server DB cache, the
 * local source, the hot search DB, then the remote source, returning as soon as the minimum is
 * met.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.Position
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.aweme.search.model.SugExtraInfo
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse

suspend fun SugTireCacheManager.getSugCacheWitPrefixFromDb(keyword: String, callback: SugResultSink) {
    val start = System.currentTimeMillis()
    val lowerKeyword = keyword.lowercase()
    // Only the server cache lookup uses the lowercased keyword; every other source receives the
    // keyword as typed.
    if ((SugCacheModeSettings.modeLazy.value as Number).toInt() == 1) {
        val serverCache = ServerSugDbCache.getSugByPrefix(lowerKeyword)
        val localSugList = LocalSugSource.fetch(0, keyword)
            ?: emptyList<SearchSugEntity>()
        val remoteList = if (SugFlags.isEnabled()) {
            RemoteSugSource.fetch(10, keyword)
        } else emptyList()
        val hotSearchList = if (SugFeatureGate.isEnabled()) {
            SugHotSearchDbCache.getHotSearchByPrefix(
                10,
                keyword
            )
        } else emptyList()
        val finalList = SugResultMerger.merge(keyword, listOf(localSugList, remoteList, hotSearchList, serverCache))

        val response = SearchSugResponse().apply {
            sugList = finalList
            this.keyword = keyword
        }

        // A merged list shorter than the minimum is dropped, and the staged fallback below is not
        // tried.
        if (finalList.size >= SugMinCountConfig.minCount()) {
            callback.onResult(response)
        }
        return
    }
    val response = SearchSugResponse()
    var count = 0
    val cacheList = ServerSugDbCache.getSugByPrefix(lowerKeyword)
    for (sug in cacheList) {
        // Breaking once count exceeds 9 keeps at most ten server entries.
        if (count > 9) break
        // Highlights the part of the suggestion that follows the typed keyword.
        val begin = keyword.length
        // The end index is inclusive. For keyword "ca" and content "cat", begin is 2 and end is 2,
        // so only "t" is highlighted; content no longer than the keyword gets no highlight.
        val end = (sug.content?.length ?: 0) - 1
        if (begin >= 0 && begin <= end) {
            val position = Position()
            position.setBegin(begin)
            position.setEnd(end)
            sug.highLightPositions = listOf(position)
        }
        if (sug.sugExtraInfo == null) {
            sug.sugExtraInfo = SugExtraInfo()
        }
        if (response.sugList == null) {
            response.sugList = mutableListOf()
        }
        response.sugList?.add(sug)
        count++
    }
    if (response.sugList?.size ?: 0 >= SugMinCountConfig.minCount()) {
        response.keyword = keyword
        callback.onResult(response)
        return
    }

    // Passing count tells the source how many entries are already collected; return@forEach only
    // skips items, so the loop still visits the whole list.
    val localSugList = LocalSugSource.fetch(count, keyword)
    localSugList?.forEach { sug ->
        if (count >= 10) return@forEach
        if (response.sugList == null) {
            response.sugList = mutableListOf()
        }
        response.sugList!!.add(sug)
        count++
    }

    if ((response.sugList?.size ?: 0) >= SugMinCountConfig.minCount()) {
        response.keyword = keyword
        callback.onResult(response)
        return
    }
    if (SugFeatureGate.isEnabled()) {
        // The hot search query limit becomes 10 - count, so it returns nothing once ten are
        // collected.
        val hotSearchList = SugHotSearchDbCache.getHotSearchByPrefix(count, keyword)
        hotSearchList.forEach { sug ->
            if (count >= 10) return@forEach
            if (response.sugList == null) {
                response.sugList = mutableListOf()
            }
            if (sug.sugExtraInfo == null) {
                sug.sugExtraInfo = SugExtraInfo()
            }
            response.sugList!!.add(sug)
            count++
        }
    }
    if (SugFlags.isEnabled()) {
        RemoteSugSource.fetch(10 - count, keyword).forEach { sug ->
            if (count >= 10) return@forEach

            // The check is true when the list is null or has no entry with the same content, so
            // only remote entries are deduplicated.
            if (response.sugList?.none { it.content == sug.content } != false) {
                if (response.sugList == null) {
                    response.sugList = mutableListOf()
                }
                if (sug.sugExtraInfo == null) {
                    sug.sugExtraInfo = SugExtraInfo()
                }
                response.sugList!!.add(sug)
                count++
            }
        }
    }
    // Falling short here leaves the callback uncalled.
    if (response.sugList?.size ?: 0 < SugMinCountConfig.minCount()) {
        return
    }
    response.keyword = keyword
    callback.onResult(response)
}
