/*
 * Post-processes the chat list by inserting time cards before server messages. It walks the items
 * once and copies each into the result. For a qualifying TakoServerMessage it first adds a
 * ReplyItem2 carrying an HH:mm time. lastItem tracks the last server message that passed the push
 * check, so the gap test compares neighboring server messages and skips other item kinds.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.time

import app.ui.CardTypeMapper
import app.ui.ChatItem2
import app.ui.FeatureGate25
import app.ui.ListUtils
import app.ui.LocateMessageState
import app.ui.MessageExtractor2
import shared.MessageTimeUtils
import app.ui.ReplyItem2
import app.ui.TakoServerMessage
import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoCardPostProcessProtocol
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TakoMsgTimeInsertProtocol : ITakoCardPostProcessProtocol {
    override fun insertTimeCards(items: List<ChatItem2>, state: LocateMessageState): List<ChatItem2> {
        val result = ArrayList<ChatItem2>()
        var lastItem: ChatItem2? = null

        items.forEachIndexed { index, item ->
            if (item is TakoServerMessage) {
                val currentMessage = item.message
                // step-1: 如果ab开启，msg is push,则不插入时间
                if (!FeatureGate25.isEnabled() || !currentMessage.isPush) {
                    // step-2: 非push，检测是否需要插入时间
                    val nextItem = ListUtils.getOrNull(index + 1, items)
                    val nextSetProductACardItem = nextItem is TakoServerMessage &&
                        nextItem.message.getMixFeed()?.cardType == -8002 &&
                        nextItem.message.setProductACardInfo != null
                    // 如果满足下列条件则不插入时间
                    // 1.当前msg为start且没有上一条消息
                    // 2.下一个消息为 -8002 SetProductACardInfo non null
                    if (!nextSetProductACardItem && (lastItem != null || !currentMessage.isStart)) {
                        // Makes a new SimpleDateFormat per call, using the default locale and time
                        // zone; a sent time of 13:05 local formats to "13:05".
                        val formatTime: (Long) -> String? = { time ->
                            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
                        }
                        val previous = lastItem
                        val cardType = MessageExtractor2.messageOf(item)?.getMixFeed()?.cardType
                        val timeText: String? = when {
                            // Card types 1007 and 1008, and any that CardTypeMapper says to skip,
                            // never get a time, however long the gap.
                            cardType == 1007 || cardType == 1008 || CardTypeMapper.shouldSkipTime(cardType) -> null
                            // Reached only for a non-start message with nothing before it; a sent
                            // time of zero or less yields no card.
                            previous == null -> {
                                val sentTime = MessageTimeUtils.sentTime(MessageExtractor2.messageOf(item))
                                if (sentTime <= 0L) null else formatTime(sentTime)
                            }
                            // 间隔5分钟，并且不是回复关系
                            MessageExtractor2.messageOf(item)?.replyMsgId == MessageExtractor2.messageOf(previous)?.msgId ||
                                MessageTimeUtils.sentTime(MessageExtractor2.messageOf(item)) -
                                MessageTimeUtils.sentTime(MessageExtractor2.messageOf(previous)) < 300000L -> null
                            else -> formatTime(MessageTimeUtils.sentTime(MessageExtractor2.messageOf(item)))
                        }
                        if (timeText != null) {
                            result.add(ReplyItem2(timeText))
                        }
                    }
                    // Set even when no card was added, so each gap is measured from the preceding
                    // server message and not from the last card. Push messages skipped in step-1
                    // leave it unchanged.
                    lastItem = item
                }
            }
            // Every input item is kept in order; a time card only ever goes directly before its
            // own message.
            result.add(item)
        }

        return result
    }
}
