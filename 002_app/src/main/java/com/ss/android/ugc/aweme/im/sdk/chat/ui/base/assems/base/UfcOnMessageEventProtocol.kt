/*
 * Forwards chat events into the prompt frequency controller for one session, always keyed by the
 * session's uuid. A ReplyEvent whose message status is 1 updates the prompt config with the
 * MESSAGE_SEND trigger, and any other status queues the ON_SEND_UPDATE_MESSAGE_LIST prompt
 * instead. A ChatMessagesEvent updates the config with MESSAGE_GET, and other event types are
 * ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import app.ui.ChatEvent
import app.ui.ChatMessagesEvent
import app.ui.ProtocolType
import app.ui.PromptEvent
import app.ui.PromptTrigger
import app.ui.ReplyEvent

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController

class UfcOnMessageEventProtocol(
    private val sessionInfo: SessionInfo
) : IMessageEventProtocol {
    override fun onMessageEvent(event: ChatEvent) {
        when (event) {
            is ReplyEvent -> {
                when (event.message.msgStatus) {
                    1 -> {
                        IPromptUnifiedFrequencyController.get()
                            .updatePromptConfig(
                                sessionInfo.uuid,
                                PromptTrigger.MESSAGE_SEND
                            )
                    }
                    else -> {
                        IPromptUnifiedFrequencyController.get().addPrompt(sessionInfo.uuid, PromptEvent.ON_SEND_UPDATE_MESSAGE_LIST)
                    }
                }
            }
            is ChatMessagesEvent -> {
                IPromptUnifiedFrequencyController.get().updatePromptConfig(sessionInfo.uuid, PromptTrigger.MESSAGE_GET)
            }
        }
    }

    override fun getProtocolType(): ProtocolType {
        return ProtocolType.IO
    }

    /**
     * Always returns false and does nothing, so this protocol acts only through onMessageEvent.
     */
    override suspend fun handleMessageSuspend(event: ChatEvent): Boolean {
        return false
    }
}
