package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotServiceAPI
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting

/** Suspend block of `AudienceSettingVM.writeSetting`: writes the audience setting for the bot. */
internal suspend fun writeSettingResult(state: TitleState, setting: ReplyAudienceSetting): Any? {
    TraceLogger.begin("AudienceSettingVM@4c15.writeSetting\$2\$result\$1")
    // Only state.botId is read from state; the write result is returned unchanged as Any?.
    val result = IMAIBotServiceAPI.get().writeAudienceSetting(state.botId, setting)
    TraceLogger.end("AudienceSettingVM@4c15.writeSetting\$2\$result\$1")
    return result
}
