/*
 * Shows a reply to the message a push notification referred to once pending chat messages arrive.
 * When the session carries push reference info, the referenced message is taken from the event's
 * messages, or rebuilt from the push fields if it is absent. It is then tagged as a quick reply,
 * reported, and handed to the ChatRoomScope host's ReplyStateAbility with the push-notification
 * reply type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import androidx.fragment.app.Fragment
import app.ui.ChatEvent
import app.ui.ChatMessage
import app.ui.ChatPendingEvent
import app.ui.EventThread
import app.ui.FragmentUtils
import app.ui.MessageAnalyticsProvider
import app.ui.ReplyAnalyticsReporter
import app.ui.ReplyMessageType
import app.ui.ReplyMsgData
import app.ui.ReplyStateAbility
import app.ui.findHost
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol

/**
 * 回复消息事件处理组件
 */
class ReplyToMessageEventProtocol(
    private val fragment: Fragment,
    private val sessionInfo: SessionInfo
) : IMessageEventProtocol {

    override val thread: EventThread = EventThread.MAIN

    /**
     * Returns false for every event; the handling is done in onEvent.
     */
    override suspend fun shouldHandle(event: ChatEvent): Boolean = false

    /**
     * 主线程事件处理
     * 处理回复消息事件
     */
    override fun onEvent(event: ChatEvent) {
        // Only ChatPendingEvent is handled, and only while pushReferenceInfo is non-null; every
        // other event is ignored.
        when (event) {
            is ChatPendingEvent -> {
                val sessionInfo = sessionInfo
                val newMessageList = event.messages
                sessionInfo.pushReferenceInfo?.let { push ->
                    val msgid = push.refMessageId
                    // Prefers the real message from this batch. If refMessageId is not among the
                    // pending messages, a ChatMessage is rebuilt that carries only the type,
                    // content, sender, id and the session's conversation id. Either way it is
                    // tagged and reported even when no ReplyStateAbility is found, and an empty
                    // description is reported when no analytics provider exists.
                    val message = newMessageList.find { it.msgId == msgid } ?: push.run {
                        ChatMessage().apply {
                            this.msgType = refMessageType
                            this.content = refMessageJsonContent
                            this.sender = refSenderUid
                            this.msgId = refMessageId
                            this.conversationId = sessionInfo.conversationId
                        }
                    }

                    // 标记为快捷回复消息
                    message.localExt["quick_reply_message"] = "true"

                    // 上报回复消息埋点
                    ReplyAnalyticsReporter.report(
                        message,
                        sessionInfo.isGroupChat,
                        MessageAnalyticsProvider.provide()?.describe(message) ?: "",
                        sessionInfo.enterMethod,
                        true
                    )

                    // 显示回复
                    val replyData = ReplyMsgData(
                        message = message,
                        replyType = ReplyMessageType.PUSH_NOTIFICATION
                    )
                    (FragmentUtils.scopeOwner(fragment, null)
                        .findHost(ChatRoomScope::class.java)
                        ?.getAbility(ReplyStateAbility::class.java) as? ReplyStateAbility)
                        ?.showReply(replyData)
                }
            }

        }
    }
}
