/*
 * Loads the first page of favourite stickers, sized by the configured refresh count, then stores
 * the paging cursor, has-more flag and list in the repository. A stale request key discards the
 * outcome, and a thrown error is published as Failed.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.IMStickerFavPageSizeConfig
import com.ss.android.ugc.aweme.im.common.model.StickerItem

@Suppress("unused")
private suspend fun refreshFavouriteStickersJob(
    requestKey: String?,
    repository: FavoriteStickerRepository,
    channel: String?,
) {
    val runCatching = runCatching {
        val api = StickerApiProvider2.stickerApiV2()
        val count = IMStickerFavPageSizeConfig.config.value.refreshCount
        api.getStickerFavorites(0, count, NetworkAvailability.isAvailable(), channel)
    }
    // Drop the result if a newer request has replaced this one.
    if (requestKey != repository.currentKey()) {
        return
    }
    runCatching.onSuccess { response ->
        repository.favouriteStickersRefreshing = true
        // A missing cursor resets paging to 0, and a null hasMore counts as false.
        repository.favouriteCursor = response.cursor ?: 0L
        repository.favouriteHasMore = response.hasMore == true
        val stickers = response.stickers ?: emptyList<StickerItem>()
        val value = StickerFavouriteResult<StickerItem>(stickers, repository.favouriteHasMore)
        repository.favouriteStickersState.value = value
    }
    val exception = runCatching.exceptionOrNull()
    if (exception != null) {
        repository.favouriteStickersState.value = Failed(exception)
    }
}
