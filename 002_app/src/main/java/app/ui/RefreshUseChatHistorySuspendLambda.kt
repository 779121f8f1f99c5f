/*
 * Reloads whether chat history is enabled for a conversation and copies that value into the switch
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.AiChatPrivacyViewModel

suspend fun RefreshUseChatHistorySuspendLambda(model: AiChatPrivacyViewModel, conversationId: String) {
    TraceLogger.begin("AiChatPrivacyViewModel@c783.refreshUseChatHistory\$1")
    val historyOn = model.isChatHistoryEnabled(conversationId)
    // While a switch update is pending, the freshly read value is dropped and the state stays
    // unchanged.
    if ((model.state as AiChatPrivacyState).switchUpdating) {
        TraceLogger.end("AiChatPrivacyViewModel@c783.refreshUseChatHistory\$1")
    } else {
        model.setState(BooleanSwitchAction(historyOn))
        TraceLogger.end("AiChatPrivacyViewModel@c783.refreshUseChatHistory\$1")
    }
}
