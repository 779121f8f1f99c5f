/*
 * Turns the effects into their ids and, if there are any, fetches those effects for the panel
 * before syncing them to the server as favorites.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Coroutine body of EditPanelPanelFavoriteComponent.fetchPanelFavorites: moves the local favorites
 * to the server.
 */
suspend fun fetchPanelFavoritesJob(
    effects: List<Effect>,
    repository: ProgressComponent,
    panelId: String
) {
    val favoriteIds = effects.map { it.effectId }
    // An empty list returns before any repository call.
    if (favoriteIds.isEmpty()) return
    repository.fetchEffectsByIds(panelId, favoriteIds, false)
    repository.syncFavoritesToServer(panelId, favoriteIds, true)
    Logger11.log(
        LogTags4.EDIT_PANEL,
        "Favorite",
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("clear local favorite and sync to server. list: ").append(favoriteIds))
    )
}
