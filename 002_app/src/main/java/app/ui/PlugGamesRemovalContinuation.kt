package app.ui

/**
 * Asks the presenter to remove plug games, passing an empty argument.
 */
private suspend fun tryRemovePlugGamesInVideoLive(presenter: GamePartnershipPresenter) {
    TraceLogger.begin("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryRemovePlugGamesInVideoLive\$1")
    // The argument is always an empty string; nothing from the widget is passed through.
    presenter.removePlugGames("")
    TraceLogger.end("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryRemovePlugGamesInVideoLive\$1")
}
