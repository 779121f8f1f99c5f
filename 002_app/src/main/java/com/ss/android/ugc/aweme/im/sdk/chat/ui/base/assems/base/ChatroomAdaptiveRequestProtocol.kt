/*
 * Notifies SendConfig each time a replied message is in a success status, handling events on the
 * IO dispatcher and intercepting none.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.ChatEvent
import shared.MessageDispatcher
import app.ui.ReplyEvent
import app.ui.SendConfig
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol

class ChatroomAdaptiveRequestProtocol : IMessageEventProtocol {
    override val dispatcher: MessageDispatcher
        get() = MessageDispatcher.IO

    override suspend fun shouldIntercept(event: ChatEvent): Boolean = false

    override fun onEvent(event: ChatEvent) {
        // A reply that is not in a success status causes no call.
        if (event is ReplyEvent && event.message.isSuccessStatus()) {
            SendConfig.getInstance().onMessageSent()
        }
    }
}
