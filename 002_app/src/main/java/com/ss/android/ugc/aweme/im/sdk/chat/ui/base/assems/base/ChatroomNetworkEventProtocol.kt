/*
 * Feeds replied and updated messages into the chat room network state view model so it can refresh
 * their network state. The view model comes from the AssemVMLazy passed in and is read for every
 * event on the worker dispatcher.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.ChatEvent
import shared.ChatRoomNetworkState
import shared.MessageDispatcher
import app.ui.ReplyEvent
import app.ui.UpdateMessageEvent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.networkstate.ChatRoomNetworkStateViewModel
import java.util.Collections

class ChatroomNetworkEventProtocol(val lazy: AssemVMLazy<ChatRoomNetworkState, ChatRoomNetworkStateViewModel>) :
    IMessageEventProtocol {
    override val dispatcher: MessageDispatcher
        get() = MessageDispatcher.WORKER

    override suspend fun shouldIntercept(event: ChatEvent): Boolean {
        return false
    }

    override fun onEvent(event: ChatEvent) {
        // Reading lazy.value creates the view model on the first event if it does not yet exist,
        // even for events that match neither branch.
        with(lazy.value) {
            if (event is ReplyEvent) {
                // A single reply is wrapped in an immutable one-item list, so both event kinds go
                // through the same updateMessages call.
                updateMessages(Collections.singletonList(event.message))
            } else if (event is UpdateMessageEvent) {
                updateMessages(event.messages)
            }
        }
    }
}
