/*
 * Fetches up to 100 added sticker sets from offset 0, publishes them as the added-sets state, then
 * requests stickers for every set id. A stale request key discards the outcome, and an error is
 * published as Failed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

@Suppress("unused")
private suspend fun refreshAddedStickerSetsJob(
    requestKey: String?,
    repository: FavoriteStickerRepository,
    channel: String?,
) {
    val runCatching = runCatching {
        val api = StickerApiProvider2.stickerApi()
        val scene = StickerListScene.ADDED_LIST.getScene()
        api.getAddedSets(null, 0, 100, scene, channel).stickerSetInfoList ?: emptyList<StickerSetInfo>()
    }
    // Drop the result if a newer request has replaced this one.
    if (requestKey != repository.currentKey()) {
        return
    }
    runCatching.onSuccess { setInfos ->
        repository.addedSetsRefreshing = true
        val value = StickerFavouriteResult<StickerSetInfo>(setInfos, false)
        repository.addedStickerSetsState.value = value
        // Sets without an id are skipped, so refreshSetStickers may get fewer ids than there are
        // sets.
        val ids = setInfos.mapNotNull { it.setId }
        repository.refreshSetStickers(ids, null)
    }
    val exception = runCatching.exceptionOrNull()
    if (exception != null) {
        repository.addedStickerSetsState.value = Failed(exception)
    }
}
