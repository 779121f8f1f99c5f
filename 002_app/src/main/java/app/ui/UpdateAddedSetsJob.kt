/*
 * Saves a new list of added sticker sets to the server by id, then publishes that list locally,
 * refreshes stickers for its sets and calls onSuccess. A stale request key skips both callbacks,
 * and a failure only calls onFailure, leaving the state unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

@Suppress("unused")
private suspend fun updateAddedStickerSetsJob(
    requestKey: String?,
    repository: FavoriteStickerRepository,
    setInfos: List<StickerSetInfo>,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
) {
    val runCatching = runCatching {
        val api = StickerApiProvider2.stickerApi()
        val ids = setInfos.mapNotNull { it.setId }
        val idsJson = '['.toString() + ids.joinToString(",") + ']'.toString()
        api.updateAddedSets(idsJson)
    }
    // Drop the result if a newer request has replaced this one.
    if (requestKey != repository.currentKey()) {
        return
    }
    runCatching.onSuccess {
        val value = StickerFavouriteResult<StickerSetInfo>(setInfos, false)
        repository.addedStickerSetsState.value = value
        val ids = setInfos.mapNotNull { it.setId }
        repository.refreshSetStickers(ids, null)
        onSuccess()
    }
    if (runCatching.isFailure) {
        onFailure()
    }
}
