/*
 * Post-processing step that takes the card stack and a message snapshot and sets status 2 on each
 * MessageItem3 card whose message uuid equals the snapshot uuid. The returned list is the stack it
 * was given, so any change is made directly on the card message objects.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.send

import app.ui.AgentCard
import app.ui.MessageItem3
import app.ui.MessageSnapshot
import app.ui.StringUtils4
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardPostProcessProtocol

class CommerceAgentSendMessageStatusCorrectProtocol : ICommerceAgentCardPostProcessProtocol {
    override fun correctMessageStatus(
        stack: List<AgentCard>,
        status: MessageSnapshot?
    ): List<AgentCard> {
        // Cards of other types are not examined, but they stay in the returned stack.
        val newStack = stack.filterIsInstance<MessageItem3>()
        val componentUID = status?.uuid
        val componentStatus = status?.status
        var messageID: String? = null
        // messageID is set as a side effect here. A null snapshot or a null message leaves both
        // ids null, so no card changes.
        val messageUID = status?.message?.let { data ->
            messageID = data.msgId
            data.uuid
        }
        // The matching card is set to status 2 once its message has ids, unless the status is already 2 or 16
        newStack.forEach { item ->
            if (StringUtils4.isNotEmpty(componentUID)
                    && item.message.uuid == componentUID
                    && StringUtils4.isNotEmpty(messageID)
                    && StringUtils4.isNotEmpty(messageUID)
                    && (componentStatus == null || componentStatus != 2 && componentStatus != 16)
            ) {
                item.message.status = 2
            }
        }
        // Returns the original list, not the filtered one.
        return stack
    }
}
