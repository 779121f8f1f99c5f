/*
 * Finishes a favorite toggle after the repository call. On success it commits the new state; on
 * loading, empty or error it restores the saved state and re-applies the target state, then
 * notifies observers. It runs as a suspend extension on the detail view model, and the trace
 * section is ended after the when, whichever branch ran.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.musicgift.ui.detail.MusicGiftDetailViewModel

/**
 * Sends the favorite update for a gift and applies its result.
 */
suspend fun MusicGiftDetailViewModel.onFavoriteClicked(
    categoryId: Int,
    giftId: Long,
    shouldFavorite: Boolean,
    giftItem: MusicGiftItem?,
    previousAutoAdvance: Boolean,
    previousFavoriteState: Boolean,
    targetFavoriteState: Boolean,
    pendingIds: LinkedHashSet<Long>?
) {
    TraceLogger.beginSection("MusicGiftDetailViewModel@deb0.onFavoriteClicked\$1\$1")
    val favoriteResult = repository.updateFavorite(
        categoryId,
        listOf(giftId)
    )
    when (favoriteResult) {
        is MusicGiftResult.Success<*> -> {
            if (shouldFavorite) {
                @Suppress("UNCHECKED_CAST")
                musicGiftService?.removeMusicGifts(favoriteResult.data as List<MusicGift>)
            }
            
            pendingFavoriteIds.remove(giftId)
            
            updateFavoriteState(giftId, shouldFavorite, giftItem)
            
            if (previousAutoAdvance) {
                favoritesChanged = true
            }
            
            // Gift ids are pushed to the service only while the panel is visible. Otherwise
            // favoritesChanged stays true so a later check can push them.
            if (isPanelVisible && favoritesChanged) {
                favoritesChanged = false
                musicGiftService?.setGiftIds(CollectionUtils.toList(favoriteGiftIds))
            }
            
            if (shouldFavorite) {
                ToastUtils.show(ResourceUtils.getString(2131858683))
            }
            notifyStateChanged()
        }
        // Loading and Empty restore the same state as Error: lastFavoriteState returns to its
        // previous value and the pending ids are rebuilt from the passed set.
        MusicGiftResult.Loading, MusicGiftResult.Empty -> {
            pendingFavoriteIds.remove(giftId)
            
            lastFavoriteState = previousFavoriteState
            setGiftFavorite(giftId, targetFavoriteState, false)
            updateFavoriteState(giftId, targetFavoriteState, giftItem)
            restorePendingIds(pendingIds)
            notifyStateChanged()
        }
        is MusicGiftResult.Error -> {
            pendingFavoriteIds.remove(giftId)
            
            lastFavoriteState = previousFavoriteState
            setGiftFavorite(giftId, targetFavoriteState, false)
            updateFavoriteState(giftId, targetFavoriteState, giftItem)
            restorePendingIds(pendingIds)
            notifyStateChanged()
        }
    }
    
    TraceLogger.endSection("MusicGiftDetailViewModel@deb0.onFavoriteClicked\$1\$1")
}
