/*
 * Emits a suggestion into the sugChannel of the conversation found by the entry parameters' bot
 * source and bot ID, and does nothing when none is found.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

suspend fun sugCardJob(params: TakoEnterParams, sug: TakoSug) {
    TraceLogger.begin("TakoSugCardProcessor@20e0.handleSug$1")
    val botId = IntBoxer.boxLong(params.botInfo.botId)
    val botSource = IntBoxer.boxInt(params.botInfo.botSource)
    CCL.findConversation(botSource, botId)
        ?.sugChannel?.emit(sug)
    TraceLogger.end("TakoSugCardProcessor@20e0.handleSug$1")
}
