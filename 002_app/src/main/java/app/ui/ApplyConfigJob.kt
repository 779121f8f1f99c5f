/*
 * Runnable that installs a suggested-reply handler on the view model and then replaces the
 * conversation's fake suggested-reply message with one built from the given panel content. The
 * handler is set before the refresh, so the handler and the new config are both in place once run
 * finishes. The new fake message is inserted through FakeMsgOperatorService, and the view model's
 * fakeMessage, currentConfig and state are then updated to match it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.content.IMSuggestedReplyContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.IMSuggestedReplyViewModel
import java.util.UUID

/** 应用推荐回复处理器，并刷新本地 fake 消息用于展示回复选项 */
internal class ApplyConfigJob(
    private val viewModel: IMSuggestedReplyViewModel,
    private val handler: SuggestedReplyHandler,
    private val content: ReplyPanelContent
) : Runnable {

    override fun run() {
        MethodTrace.begin("IMSuggestedReplyViewModel@a0a4.applyConfig\$1")
        viewModel.handler = handler
        viewModel.refreshFakeMsg(content)
        MethodTrace.end("IMSuggestedReplyViewModel@a0a4.applyConfig\$1")
    }

    private fun IMSuggestedReplyViewModel.refreshFakeMsg(content: ReplyPanelContent) {
        // Content must be a ReplyPanelConfig; any other ReplyPanelContent throws
        // ClassCastException here.
        content as ReplyPanelConfig
        "refreshFakeMsg content: $content"
        val cSession = currentSession() ?: return
        val conversationId = cSession.conversationId
        val sessionUuid = cSession.uuid
        val cid = currentSession()?.conversationId ?: return
        val pMessage = obtainConversationStore(ConversationStore.DEFAULT)?.getConversation(cid) ?: return
        // The old fake message is removed only after the session and conversation lookups succeed,
        // so an early return leaves it in place.
        removeFakeMessage()
        val fakeMsgResult = FakeMessageBuilder()
            .also { builder -> builder.setMessageType(48) }
            .also { builder -> builder.packageId = 0L }
            .also { builder -> builder.uuid = UUID.randomUUID().toString() }
            .also { builder ->
                builder.content = IMSuggestedReplyContent(
                    content.type.key, content.loading, content.replies, content.requestId
                )
            }
            .also { builder -> builder.putExtra(SessionParamsFactory.SESSION_INFO, cSession) }
            .also { builder ->
                val message = content.message
                // The reference is the content's own message when present, otherwise the
                // conversation's last shown message, or none if that is null too.
                if (null != message) builder.referenceMessage = message
                else pMessage.lastShowMessage?.let { builder.referenceMessage = it }
            }
            .let {
                pluggableSpi(FakeMsgOperatorService::class.java)
                    ?.insertFakeMsg(conversationId, it, sessionUuid, null, null)
            }

        // Stays null when the service is unavailable or insertion returns nothing, while
        // currentConfig still takes the new content.
        fakeMessage = fakeMsgResult?.message
        currentConfig = content
        "refreshFakeMsg, peerMessage Index: ${content.message?.index}, orderIndex: ${content.message?.orderIndex}, create: ${content.message?.createdAt}"
        "refreshFakeMsg, fakeMessage Index: ${fakeMessage?.index}, orderIndex: ${fakeMessage?.orderIndex}, createAt: ${fakeMessage?.createdAt}"
        setState { copy(data = content) }
        "refreshFakeMsg type=${content.type.key}, loading=${content.loading}, fake=${fakeMessage?.uuid}"
    }
}
