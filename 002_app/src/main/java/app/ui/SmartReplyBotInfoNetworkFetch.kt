package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotServiceAPI

/** Suspend block of `SmartReplyBotInfoHelper.getBotInfoFromNetwork`: loads the smart-reply bot from the network and passes the first result to [block]. */
internal suspend fun fetchSmartReplyBotInfoFromNetwork(block: suspend (BotInfo?) -> Unit) {
    TraceLogger.begin("SmartReplyBotInfoHelper@50fa.getBotInfoFromNetwork\$1")
    val fetched = IMAIBotServiceAPI.get().getBotInfos(
        listOf(BotIdFormatter.format(SmartReplyService.botId)),
        BotInfoSource.NETWORK
    )
    // A null response and an empty list both reach block as null, and block runs before the trace
    // ends.
    block(if (fetched != null) ListUtils2.firstOrNull(fetched) else null)
    TraceLogger.end("SmartReplyBotInfoHelper@50fa.getBotInfoFromNetwork\$1")
}
