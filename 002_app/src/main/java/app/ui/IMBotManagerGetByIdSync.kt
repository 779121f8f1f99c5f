package app.ui

/** Suspend block of `IMBotManager.getByIdSync`: reads one bot from the local store. */
internal suspend fun getByIdSync(id: String): Any? {
    TraceLogger.begin("IMBotManager@f941.getByIdSync\$1")
    // Always reads LOCAL; this path never asks the network.
    val bot = BotLocalStore.getBotInfo(id, BotInfoSource.LOCAL)
    TraceLogger.end("IMBotManager@f941.getByIdSync\$1")
    return bot
}
