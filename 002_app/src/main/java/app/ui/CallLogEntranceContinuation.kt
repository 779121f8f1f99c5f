/*
 * Handles a tap on a call-log message. It logs the entrance click, then checks that the voice-call
 * feature is allowed for the current user. If it is not, it logs a failure. If it is, it runs
 * CallLogClickAction on the main dispatcher. Both exits close the trace span opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.CallLogAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun callLogEntrance(assem: CallLogAssem, curUser: IMUser, roomId: Long) {
    TraceLogger.begin("CallLogAssem@bdcb.onViewCreated\$1\$1")
    // Casts the session holder's value straight to SessionInfo, so that value must hold one here.
    val conversationId = (assem.sessionInfoHolder.value as SessionInfo).conversationId
    val toUserId = curUser.uid.toString()
    // Falls back to an empty type when the contact API or service is unavailable, so analytics
    // still get a string.
    val conversationType = IMContactApi.getInstance()?.getContactService()?.getChatType(curUser) ?: ""
    VoiceCallEntranceAnalyticsHolder.getAnalytics()?.logEntranceClick(conversationId, toUserId, "click_call_log_message", conversationType)
    val uid = curUser.uid
    val transform = uid?.let { StringUtilService.toLongOrNull(it) }
    // A call is allowed only if the uid parses to a Long and the fetched status equals the ordinal
    // of ALLOWED. A null anywhere in the chain counts as not allowed.
    val isCallAllowed = uid != null && transform != null && 
        IMContactApi.getInstance()?.getContactService()?.fetchUserBizInfo(transform)?.voiceCallInfo?.featureResult?.featureStatus == ImFeatureStatus.IM_FEATURE_STATUS_ALLOWED.ordinal
    if (!isCallAllowed) {
        VoiceCallEntranceAnalyticsHolder.getAnalytics()?.logEntranceFailure("fail_not_allowed", conversationId, toUserId, "click_call_log_message", conversationType)
        // Ends the span before the early return so that begin and end stay paired.
        TraceLogger.end("CallLogAssem@bdcb.onViewCreated\$1\$1")
        return
    }
    CoroutineBuilders.runWithContext(AppDispatchers.main, CallLogClickAction(assem, conversationId, toUserId, conversationType, curUser, roomId, null))
    TraceLogger.end("CallLogAssem@bdcb.onViewCreated\$1\$1")
}
