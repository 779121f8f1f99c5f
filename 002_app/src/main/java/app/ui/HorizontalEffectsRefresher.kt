/*
 * Re-copies every effect list in the current horizontal effects result and republishes it on the
 * main thread, but only when the copy differs from the current data.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sticker.panel.EffectPanelViewModel

suspend fun EffectPanelViewModel.refreshHorizontalEffectsWhenFilterChange() {
    // Returns without refreshing when there is no value, the status is not SUCCESS, or the data is
    // null.
    val old = horizontalLiveData.value ?: return
    if (old.status != Status.SUCCESS) {
        return
    }
    val oldEffectsModel = old.data ?: return
    // Trending effects are always copied; each optional list is copied only when present, and a
    // null list stays null.
    val copy = oldEffectsModel.copy(
        trending_effects = copyEffects(oldEffectsModel.trending_effects),
        favorite_effects = oldEffectsModel.favorite_effects?.let {
            copyEffects(
                it
            )
        },
        recent_effects = oldEffectsModel.recent_effects?.let {
            copyEffects(
                it
            )
        },
        insert_effects = oldEffectsModel.insert_effects?.let {
            copyEffects(
                it
            )
        }
    )
    // Nothing to publish when the effects did not change
    if (copy == oldEffectsModel) {
        return
    }
    LogUtils.info(
        LogScope.DEFAULT,
        "StickerSource",
        "refreshHorizontalEffectsWhenFilterChange, dataStatus = ${old.status}"
    )
    // The refresh job runs on the main thread with both the old resource and the new copy.
    withContext(Dispatchers.Main) { refreshHorizontalEffectsJob(old, copy) }
    
}
