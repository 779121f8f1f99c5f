/*
 * Routes chat list events to the session's chatroom event delegate on the IO dispatcher,
 * intercepting none. A reply in a message request session reports the request as replied.
 * Delivered and refreshed message lists are preloaded and passed to the card manager. Pending
 * messages and successful loads of older messages are reported as queried, each with its own query
 * type. The view model and session info are fixed at construction.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.AwemeCardManagerHolder
import shared.ChatEvent
import app.ui.ChatMessagesEvent
import app.ui.ChatPendingEvent
import shared.ChatQueryType
import app.ui.ChatRefreshEvent
import shared.LoadStatus
import shared.MessageDispatcher
import app.ui.OnLoadOlderEvent
import app.ui.ReplyEvent
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.ChatroomEventDelegateViewModel

class InitChatroomEventDelegateProtocol(
    private val model: ChatroomEventDelegateViewModel,
    private val info: SessionInfo,
) : IMessageEventProtocol {
    override val dispatcher: MessageDispatcher
        get() = MessageDispatcher.IO

    override suspend fun shouldIntercept(event: ChatEvent): Boolean = false

    override fun onEvent(event: ChatEvent) {
        // Destructures the pair into locals that shadow the properties under the same names.
        val (model, info) = model to info

        when (event) {
            is ReplyEvent -> {
                val message = event.message
                // The call is made only for a message request session and a reply whose msgStatus
                // equals 2.
                if (info.isMessageRequest() && message.msgStatus == 2) {
                    model.eventDelegate.onMessageRequestReplied(info.conversationId)
                }
            }
            is ChatMessagesEvent -> {
                // Preloading is skipped for an empty list, but the card check below still runs
                // with it.
                if (event.messages.isNotEmpty()) {
                    model.eventDelegate.preloadMessages(36, event.messages)
                }
                // With no card manager, no cards are checked.
                AwemeCardManagerHolder.getCardManager()?.checkCards(model.chatContext, event.messages)
            }
            is ChatPendingEvent -> model.eventDelegate.onMessagesQueried(model.chatContext, event.messages, ChatQueryType.ON_QUERY_MESSAGE)
            is ChatRefreshEvent -> {
                // Refresh events get the same preload and card check as delivered messages.
                if (event.messages.isNotEmpty()) {
                    model.eventDelegate.preloadMessages(36, event.messages)
                }
                AwemeCardManagerHolder.getCardManager()?.checkCards(model.chatContext, event.messages)
            }
            is OnLoadOlderEvent -> when (event.status) {
                // Any status other than SUCCESS reports nothing.
                LoadStatus.SUCCESS -> model.eventDelegate.onMessagesQueried(model.chatContext, event.messages, ChatQueryType.ON_LOAD_OLDER_MESSAGES)
                else -> Unit
            }
            else -> Unit
        }
    }
}
