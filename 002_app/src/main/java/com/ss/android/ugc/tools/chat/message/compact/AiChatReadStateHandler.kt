/*
 * Forwards chat page and message events to a presenter taken from a lazy holder built from the
 * room, and registers that presenter as a lifecycle observer of the owner. Only page-shown events
 * and message-list or pending events reach the presenter. Message updates and page hiding do
 * nothing, and interception never consumes an event.
 */
package com.ss.android.ugc.tools.chat.message.compact

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ChatEvent3
import app.ui.ChatMessage2
import app.ui.ChatMessagesEvent
import app.ui.ChatPendingEvent
import app.ui.DispatchType
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.RoomDO
import app.ui.TypingIndicatorController
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol
import kotlin.jvm.internal.AwS524S0100000_21_I1

/**
 * Forwards page and message events to a lazily created presenter that observes the owner's lifecycle.
 */
class AiChatReadStateHandler(
    room: RoomDO,
    owner: LifecycleOwner
) : IMessagePowerAdapterProtocol, IMessageEventProtocol {

    /**
     * Reads the holder's value during construction, so the presenter is registered as an observer
     * right away. A null value skips the registration.
     */
    private val lazyPresenter: LazyValue<*> =
        LazyFactory.create(AwS524S0100000_21_I1(room, 1093)).also { lazyEntry ->
            (lazyEntry.value as LifecycleObserver?)?.let { owner.lifecycle.addObserver(it) }
        }

    override val dispatchType: DispatchType = DispatchType.MAIN

    override suspend fun interceptMessage(event: ChatEvent3): Boolean = false

    override fun onMessagesUpdated(messages: List<ChatMessage2>, events: List<ChatEvent3>, items: List<ListItem2>) {
    }

    override fun onPageShown() {
        (lazyPresenter.value as TypingIndicatorController?)?.onPageShown()
    }

    override fun onPageHidden() {
    }

    override fun onMessageEvent(event: ChatEvent3) {
        // All other event types are ignored. A null presenter also skips the refresh.
        if (event is ChatMessagesEvent || event is ChatPendingEvent) {
            (lazyPresenter.value as TypingIndicatorController?)?.refresh()
        }
    }
}
