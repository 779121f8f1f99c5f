/*
 * Passes the id and source straight to BotLocalStore.getBotInfo between paired trace calls and
 * returns its untyped result.
 */
package app.ui

/** Suspend block of `IMAIBotService.getBotInfoById`. */
internal suspend fun getBotInfoById(id: String, source: BotInfoSource): Any? {
    TraceLogger.begin("IMAIBotService@f94e.getBotInfoById\$1")
    val bot = BotLocalStore.getBotInfo(id, source)
    TraceLogger.end("IMAIBotService@f94e.getBotInfoById\$1")
    return bot
}
