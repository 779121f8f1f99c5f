/*
 * Applies a successful favourite-stickers response: it saves the paging cursor and has-more flag,
 * stores each parseable item as a favourite row for the current user, may queue image preloads for
 * the first items, and then marks favourites as loaded.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerFavoritesResp

internal class RefreshFavouriteStickersSuccess(
    private val repo: StickersRepoImpl
) : suspend (GetStickerFavoritesResp) -> Unit {

    override suspend fun invoke(resp: GetStickerFavoritesResp) {
        "refresh favourite stickers success, count: ${resp.stickers?.size}"
        // A missing cursor falls back to 0, and a missing or null hasMore counts as false.
        repo.favouriteCursor = resp.cursor ?: 0L
        repo.favouriteHasMore = resp.hasMore == true
        val stickers: List<StickerItem> = resp.stickers ?: emptyList()
        val mappedList = ArrayList<FavouriteStickerEntity>()
        for (item in stickers) {
            val entity = StickerItemParser.parse(item, repo.userId)
            // Items the parser returns null for are dropped instead of failing the whole batch.
            if (entity != null) mappedList.add(entity)
        }
        val dao: FavouriteStickerDao = repo.stickerDatabase.favouriteStickerDao()
        val userId = repo.userId
        dao.insertAll(userId, mappedList)

        if (FlagProvider.isEnabled() && stickers.isNotEmpty()) {
            // Preload images of the first favourites only
            val maxItems = 12
            val items = stickers.take(maxItems)
            val urls = ArrayList<PreloadItem>()
            for (item in items) {
                // Items without an image URL are skipped, so fewer than 12 preloads may be queued.
                val baseUrl = item.stickerBase?.image?.urlList?.firstOrNull() ?: continue
                val key = "fav_sticker_${StickerIdResolver.getId(item)}"
                val space = StickerSpace.STABLE_STICKER.getSpace()
                val params = mapOf(
                    "URL" to baseUrl,
                    "CACHE_SPACE" to space
                )
                urls.add(PreloadItem(key, params))
            }
            val service = IMPreloadServiceProvider.get()
            if (service != null && service.preloader() != null) {
                IMPreloader.preload(urls)
            }
        }
        // If insertAll throws, this line is never reached and favourites stay marked as not
        // loaded.
        repo.favouriteLoaded = true
    }
}
