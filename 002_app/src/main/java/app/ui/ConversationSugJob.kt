/*
 * Forwards a suggestion into the sugChannel of the conversation that matches the entry parameters'
 * bot, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

suspend fun conversationSugJob(params: TakoEnterParams, sug: TakoSug) {
    TraceLogger.begin("TakoMultiConversationSugCardProcessor@ea21.handleSug$1")
    val botId = IntBoxer.boxLong(params.botInfo.botId)
    val botSource = IntBoxer.boxInt(params.botInfo.botSource)
    // If no conversation or channel matches, the suggestion is dropped silently.
    CCL.findConversation(botSource, botId)
        ?.sugChannel?.emit(sug)
    TraceLogger.end("TakoMultiConversationSugCardProcessor@ea21.handleSug$1")
}
