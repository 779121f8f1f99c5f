/*
 * Fans events out to two public lists that callers fill: one list handles message events and
 * interception, the other handles adapter callbacks such as message updates and page visibility.
 * Each call walks the matching list in insertion order.
 */
package com.ss.android.ugc.tools.chat.message.compact

import app.ui.ChatEvent3
import app.ui.ChatMessage2
import app.ui.DispatchType
import app.ui.ListItem2
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol
import java.util.concurrent.CopyOnWriteArrayList

class IMEventProtocolDispatcher : IMessageEventProtocol, IMessagePowerAdapterProtocol {

    /**
     * Copy-on-write lists let protocols be added or removed while a dispatch is running. Iteration
     * reads a snapshot, so a change takes effect from the next call.
     */
    val eventProtocols = CopyOnWriteArrayList<IMessageEventProtocol>()
    val powerAdapterProtocols = CopyOnWriteArrayList<IMessagePowerAdapterProtocol>()

    override val dispatchType: DispatchType = DispatchType.MAIN

    /**
     * Asks each event protocol in turn and stops at the first one that returns true. An empty
     * list, or no protocol claiming the event, yields false.
     */
    override suspend fun interceptMessage(event: ChatEvent3): Boolean {
        for (protocol in eventProtocols) {
            val handled = protocol.interceptMessage(event)
            if (handled) {
                return true
            }
        }
        return false
    }

    override fun onMessagesUpdated(
        messages: List<ChatMessage2>,
        events: List<ChatEvent3>,
        items: List<ListItem2>
    ) {
        powerAdapterProtocols.forEach { it.onMessagesUpdated(messages, events, items) }
    }

    override fun onPageShown() {
        powerAdapterProtocols.forEach { it.onPageShown() }
    }

    override fun onPageHidden() {
        powerAdapterProtocols.forEach { it.onPageHidden() }
    }

    override fun onMessageEvent(event: ChatEvent3) {
        eventProtocols.forEach { it.onMessageEvent(event) }
    }
}
