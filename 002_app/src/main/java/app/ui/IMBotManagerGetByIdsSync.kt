package app.ui

/** Suspend block of `IMBotManager.getByIdsSync`: reads several bots from the local store. */
internal suspend fun getByIdsSync(ids: List<String>): Any? {
    TraceLogger.begin("IMBotManager@f941.getByIdsSync\$1")
    // Always reads LOCAL for every id; the network is never asked.
    val bots = BotLocalStore.getBotInfos(ids, BotInfoSource.LOCAL)
    TraceLogger.end("IMBotManager@f941.getByIdsSync\$1")
    return bots
}
