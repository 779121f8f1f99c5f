package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotServiceAPI
import kotlinx.coroutines.withContext

/**
 * Suspend block of `SmartReplyBotInfoHelper.doActionWithBotInfo`: fills [result] from the local store,
 * then from the network if still empty, and hands the first bot to [callback] on the dispatcher.
 */
internal suspend fun doActionWithBotInfo(result: ObjectRef<List<BotInfo>?>, callback: (BotInfo?) -> Unit) {
    TraceLogger.begin("SmartReplyBotInfoHelper@50fa.doActionWithBotInfo\$1")
    val list = result.element
    // A non-empty list already in result skips both store reads.
    if (list == null || list.isEmpty()) {
        result.element = IMAIBotServiceAPI.get().getBotInfos(
            listOf(BotIdFormatter.format(SmartReplyService.botId)),
            BotInfoSource.LOCAL
        )
    }
    val current = result.element
    // The network is asked only when the local read still leaves null or an empty list.
    if (current == null || current.isEmpty()) {
        result.element = IMAIBotServiceAPI.get().getBotInfos(
            listOf(BotIdFormatter.format(SmartReplyService.botId)),
            BotInfoSource.NETWORK
        )
    }
    val first = result.element?.let { ListUtils2.getOrNull(0, it) }
    // callback gets null when both sources come back empty, and it runs on the IO dispatcher.
    withContext(IoDispatcher.context) { callback(first) }
    TraceLogger.end("SmartReplyBotInfoHelper@50fa.doActionWithBotInfo\$1")
}
