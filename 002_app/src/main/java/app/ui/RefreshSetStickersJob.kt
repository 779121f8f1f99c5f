/*
 * Fetches stickers for the given set ids and publishes one state per set, creating that set's flow
 * on first use with a loading value. Returned sets get their stickers, requested sets absent from
 * the response get an empty list, and on error each requested set gets Failed. A success also
 * updates the shared cache and its name index.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

@Suppress("unused")
private suspend fun refreshSetStickersJob(
    requestKey: String?,
    repository: FavoriteStickerRepository,
    setIds: List<Long>,
    channel: String?,
) {
    val runCatching = runCatching {
        val api = StickerApiProvider2.stickerApi()
        // The ids are sent as a bracketed, comma-separated list, for example ids 12 and 34 become
        // [12,34].
        api.getSetStickers('['.toString() + setIds.joinToString(",") + ']'.toString(), channel)
    }
    // Drop the result if a newer request has replaced this one.
    if (requestKey != repository.currentKey()) {
        return
    }
    runCatching.onSuccess { response ->
        val cache = ConcurrentHashMap<Long, List<SetSticker>>()
        for (setInfo in response.stickerSetList ?: emptyList<StickerSet>()) {
            val setId = setInfo.info?.setId ?: continue
            val stickers = setInfo.stickers ?: emptyList<SetSticker>()
            cache[setId] = stickers
            val state = repository.setStickersStates.getOrPut(setId) { StateFlowFactory.`create`(LoadingResult<SetSticker>()) }
            val value = StickerFavouriteResult<SetSticker>(stickers, false)
            state.value = value
        }
        // Sets missing from the response are shown as empty.
        for (id in setIds) {
            val stickers = cache[id]
            if (stickers == null) {
                val state = repository.setStickersStates.getOrPut(id) { StateFlowFactory.`create`(LoadingResult<SetSticker>()) }
                val value = StickerFavouriteResult<SetSticker>(emptyList<SetSticker>(), false)
                state.value = value
            } else {
                // Only requested ids are cached, so a returned set outside setIds updates its
                // state but not the cache.
                repository.setStickersCache[id] = stickers
            }
        }
        // Rebuild the index of cached stickers by upper-case name.
        repository.stickerCacheByKey.clear()
        // The index covers the whole cache, not just this response; stickers without a name are
        // left out, and a shared name maps to all its stickers.
        for (sticker in repository.setStickersCache.values.flatten()) {
            val key = sticker.name?.uppercase(Locale.ROOT) ?: continue
            val stickersForKey = repository.stickerCacheByKey[key] ?: emptyList<SetSticker>()
            repository.stickerCacheByKey[key] = stickersForKey + sticker
        }
    }
    runCatching.onFailure { exception ->
        for (id in setIds) {
            val state = repository.setStickersStates.getOrPut(id) { StateFlowFactory.`create`(LoadingResult<SetSticker>()) }
            state.value = Failed(exception)
        }
    }
}
