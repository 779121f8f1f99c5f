/*
 * Sets bubble-background states on chat cards by looking at each card's neighbour, changing the
 * cards in place. A single pass keeps the previous relevant card, which is a MessageItem2,
 * TextCardItem or ImageCardItem. Other card kinds are skipped and never become the previous card.
 * Within a group, states 1 and 2 mark a card that has a following neighbour, and 0 and 3 are what
 * they turn into when the group ends there. A last pass closes the final message card.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.common.ui.bubble

import app.ui.AgentCard
import app.ui.ImageCardItem
import app.ui.MessageItem2
import app.ui.MessageSnapshot
import app.ui.TextCardItem
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardPostProcessProtocol

class CommerceAgentBubbleBackgroundLayoutProtocol: ICommerceAgentCardPostProcessProtocol {

    override fun postProcessCards(
        cards: List<AgentCard>,
        data: MessageSnapshot
    ): List<AgentCard> {
        // Only the three handled card kinds update this, because other kinds hit continue before
        // the assignment at the loop's end.
        var previousCard: AgentCard? = null
        var lastMessageCard: MessageItem2? = null
        for (currentCard in cards) {
            when {
                currentCard is MessageItem2 -> {
                    if (previousCard is MessageItem2) {
                        val prevCard = previousCard as MessageItem2
                        // Two null sender types count as equal here.
                        if (currentCard.message.sender?.senderType == prevCard.message.sender?.senderType) {

                            when {
                                // Sender type 2 is checked before message type 3, so type-3
                                // messages from sender type 2 still join a group.
                                prevCard.message.sender?.senderType == 2 -> {
                                    if (prevCard.state == 0 || prevCard.state == 3) {
                                        prevCard.state = 1
                                    }
                                    if (currentCard.state == 0 || currentCard.state == 1 || currentCard.state == 3) {
                                        currentCard.state = 2
                                    }
                                }

                                // A type-3 previous message breaks the group even with the same
                                // sender: it is closed (1→0, 2→3) and the current card starts over
                                // (0 or 3→1).
                                prevCard.message.type == 3 -> {
                                    if (prevCard.state == 1) {
                                        prevCard.state = 0
                                    } else if (prevCard.state == 2) {
                                        prevCard.state = 3
                                    }
                                    if (currentCard.state == 0 || currentCard.state == 3) {
                                        currentCard.state = 1
                                    }
                                }

                                else -> {
                                    // Example: three sender-1 non-type-3 cards, all state 0: card2
                                    // makes card1 1 and itself 2; card3 leaves card2 at 2 and
                                    // becomes 2; the final pass turns card3 into 3, giving 1, 2,
                                    // 3.
                                    if (prevCard.state == 0 || prevCard.state == 3) {
                                        prevCard.state = 1
                                    }
                                    if (currentCard.state == 0 || currentCard.state == 1 || currentCard.state == 3) {
                                        currentCard.state = 2
                                    }
                                }
                            }
                        } else {
                            // 前后的消息发送者不一致
                            if (prevCard.state == 1) {
                                // The previous card ends its group here, so an open state is
                                // closed.
                                prevCard.state = 0
                            } else if (prevCard.state == 2) {
                                prevCard.state = 3
                            }
                            if (currentCard.state == 0 || currentCard.state == 3) {
                                currentCard.state = 1
                            }
                        }
                    } else if (previousCard is TextCardItem || previousCard is ImageCardItem) {
                        // After a text or image card, the message card begins a new group.
                        if (currentCard.state == 0 || currentCard.state == 3) {
                            currentCard.state = 1
                        }
                    }
                    // The last message card is kept so the final pass can close it.
                    lastMessageCard = currentCard
                }

                currentCard is TextCardItem || currentCard is ImageCardItem -> {
                    // 不处理无法表达背景气泡的消息类型，重置前一个消息状态即可
                    if (previousCard is MessageItem2) {
                        val prevCard = previousCard as MessageItem2
                        // A text or image card ends the previous message card's group.
                        if (prevCard.state == 1) {
                            prevCard.state = 0
                        } else if (prevCard.state == 2) {
                            prevCard.state = 3
                        }
                    }
                }

                else -> {
                    // 其他卡片无需处理，也不作为前一个卡片
                    continue
                }
            }
            previousCard = currentCard
        }

        // With no message cards at all, the list is returned unchanged.
        val prevCard = lastMessageCard
        if (prevCard == null) {
            return cards
        }
        when {
            // A final card still marked 1 or 2 has no later neighbour, so it is closed: 1→0 and
            // 2→3.
            prevCard.state == 1 -> {
                prevCard.state = 0
            }

            prevCard.state == 2 -> {
                prevCard.state = 3
            }
        }
        // The same list instance is returned; only the states of its cards have changed.
        return cards
    }
}
