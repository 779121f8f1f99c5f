/*
 * Passes the scene list and source to BotLocalStore.getBotInfoByScene between paired trace calls
 * and returns its untyped result.
 */
package app.ui

/** Suspend block of `IMAIBotService.getBotInfoByScene`. */
internal suspend fun getBotInfoByScene(scenes: List<BotScene2>, source: BotInfoSource): Any? {
    TraceLogger.begin("IMAIBotService@f94e.getBotInfoByScene\$1")
    val bot = BotLocalStore.getBotInfoByScene(scenes, source)
    TraceLogger.end("IMAIBotService@f94e.getBotInfoByScene\$1")
    return bot
}
