package app.ui

/**
 * Coroutine body that loads the favorite effects of a panel from the server.
 */
suspend fun fetchEffectsFromServerJob(repository: ProgressComponent, panelId: String) =
    repository.loadEffects(panelId)
