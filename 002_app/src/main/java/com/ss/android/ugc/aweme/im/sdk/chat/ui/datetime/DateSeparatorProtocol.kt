/*
 * Inserts synthetic date separator messages into a chat's message list and maps them to
 * DateSeparatorItem rows drawn by DateSeparatorPowerCell. intercept walks the newest-first list
 * and decides, for each message, whether a timestamp is due. It looks at the message's type, its
 * two older neighbours and the time gap. The message is emitted, followed by a FakeMessage of type
 * 4006 when a timestamp is due or the message is the user's own. mapToPowerItem reads the
 * formatted timestamp back out of localExt and builds the item's label states from the preceding
 * entry.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.datetime

import app.ui.AiChatbotChecker
import app.ui.CellConfig
import app.ui.DateSeparatorItem
import app.ui.ListItem2
import app.ui.Message
import app.ui.MessageListProtocolAdapter
import app.ui.MessageTypeSet
import app.ui.MessageUpdater
import app.ui.MsgHandlerCheck
import app.ui.TimeLabelStates
import app.ui.isSelf
import app.ui.isSystem
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage

class DateSeparatorProtocol : IMMessageListProtocol {
    @JvmField
    val interceptOrdering: MessageListProtocolEnum = MessageListProtocolEnum.DATE_SEPARATOR_PROTOCOL
    /**
     * 4006 is also the msgType that intercept gives every separator it creates.
     */
    @JvmField
    val msgHandlerChecker: MessageTypeSet = MessageTypeSet(4006)
    @JvmField
    val withCell: Class<out PowerCell<DateSeparatorItem>> = DateSeparatorPowerCell::class.java

    override fun getCustomViewPoolSize(): Int? = null

    override fun getInterceptOrdering(): MessageListProtocolEnum = interceptOrdering

    override fun getPowerItemClazz(): Class<DateSeparatorItem>? = null

    override fun getWithCell(): Class<out PowerCell<DateSeparatorItem>> = withCell

    override fun getMsgHandlerCheck(): MsgHandlerCheck = msgHandlerChecker

    override fun isEnabled(): Boolean = true

    override fun toMessageListProtocol(): CellConfig<MessageListProtocolEnum, DateSeparatorItem> = MessageListProtocolAdapter(this)

    /**
     * Returns a new list. Every input message keeps its relative order, and at most one separator
     * is placed right after it, so n messages yield between n and 2n entries.
     */
    override fun intercept(result: List<Message>): List<Message> {
        if (result.isEmpty()) {
            return emptyList()
        }
        val msgTypes = result.map { it.msgType }

        // The list is ordered newest first, so the previous messages follow the current one.
        return result.flatMapIndexed { index, curMsg ->
            val preMsg: Message? = result.getOrNull(index + 1)
            val prePreMsg: Message? = result.getOrNull(index + 2)
            // preMsg is null only for the last element, the oldest message. It gets a timestamp
            // unless its own type or its chatbot status is excluded.
            val shouldAddTimestamp = if (preMsg == null) {
                // If this is the first message
                curMsg.msgType != 15 &&
                        curMsg.msgType != 4001 &&
                        curMsg.msgType != 1039 &&
                        curMsg.msgType != 1040 &&
                        curMsg.msgType != 4048 &&
                        curMsg.msgType != 4084 &&
                        curMsg.msgType != 4086 &&
                        !AiChatbotChecker.isChatbotMessage(curMsg)
            } else {
                // Four current types never get a timestamp here, including 4006, so a separator
                // already in the list does not get one of its own. The previous message's type
                // then chooses between the full rule and a short exclusion list that has no time
                // check.
                curMsg.msgType != 1039 &&
                        curMsg.msgType != 4071 &&
                        curMsg.msgType != 4006 &&
                        curMsg.msgType != 4082 &&
                        (if (preMsg.msgType != 15 &&
                                preMsg.msgType != 4001 &&
                                preMsg.msgType != 4084 &&
                                preMsg.msgType != 4086) {
                            // Full rule: the current message must not be a chatbot message or any
                            // listed type. It also needs one of the following: the previous entry
                            // (or, when that is a 1039, the entry before it) is the
                            // group_creation_fake_message_uuid message, the previous entry is the
                            // group_chat_top_qr_message_uuid message, or a large enough time gap.
                            !AiChatbotChecker.isChatbotMessage(curMsg) &&
                                    curMsg.msgType != 4007 &&
                                    curMsg.msgType != 4011 &&
                                    curMsg.msgType != 4008 &&
                                    curMsg.msgType != 4013 &&
                                    curMsg.msgType != 4010 &&
                                    curMsg.msgType != 4043 &&
                                    curMsg.msgType != 4045 &&
                                    curMsg.msgType != 4048 &&
                                    curMsg.msgType != 4049 &&
                                    curMsg.msgType != 4057 &&
                                    curMsg.msgType != 4044 &&
                                    curMsg.msgType != 4042 &&
                                    curMsg.msgType != 4079 &&
                                    curMsg.msgType != 4088 &&
                                    curMsg.msgType != 4054 &&
                                    curMsg.msgType != 4058 &&
                                    curMsg.msgType != 4084 &&
                                    curMsg.msgType != 4086 &&
                                    curMsg.msgType != 4060 &&
                                    curMsg.msgType != 4067 &&
                                    curMsg.msgType != 4061 &&
                                    curMsg.msgType != 4056 &&
                                    curMsg.msgType != 4064 &&
                                    curMsg.msgType != 4065 &&
                                    curMsg.msgType != 4066 &&
                                    curMsg.msgType != 4068 &&
                                    curMsg.msgType != 4063 &&
                                    curMsg.msgType != 4069 &&
                                    (preMsg.msgType == 1039 &&
                                            preMsg.uuid != "group_creation_fake_message_uuid" &&
                                            prePreMsg != null &&
                                            prePreMsg.msgType == 1039 &&
                                            prePreMsg.uuid == "group_creation_fake_message_uuid" ||
                                            preMsg.msgType == 1039 && preMsg.uuid == "group_creation_fake_message_uuid" ||
                                            preMsg.msgType == 1040 && preMsg.uuid == "group_chat_top_qr_message_uuid" ||
                                            (if (preMsg.msgType == 4044) {
                                                // After a 4044 message, the gap is measured to the
                                                // message before it, and a missing one counts as
                                                // due. For example, prePreMsg at 1,000,000 ms and
                                                // curMsg at 1,300,000 ms differ by exactly 300,000,
                                                // which is enough.
                                                prePreMsg == null ||
                                                        curMsg.createdAt - prePreMsg.createdAt >= 5 * 60 * 1000L
                                            } else {
                                                // A previous message at 650,000 ms and a current one
                                                // at 1,000,000 ms differ by 350,000, which passes; a
                                                // 200,000 ms gap would not.
                                                curMsg.createdAt - preMsg.createdAt >= 5 * 60 * 1000L // 5 minutes in milliseconds
                                            }))
                        } else {
                            curMsg.msgType != 15 &&
                                    curMsg.msgType != 4042 &&
                                    curMsg.msgType != 4079 &&
                                    curMsg.msgType != 4074 &&
                                    curMsg.msgType != 4068
                        })
            }

            "curMsg: ${curMsg.msgType}, preMsg: ${preMsg?.msgType}, prePreMsg: ${prePreMsg?.msgType}, shouldAddTimestamp: $shouldAddTimestamp"
                
            // 分隔符消息的 localExt
            val fakeMessage = if (shouldAddTimestamp) {
                // If formatting yields null, any separator still added carries an empty localExt,
                // which later produces a DateSeparatorItem with null text.
                val formattedTimestamp = curMsg.createdAt.toFormattedTimestamp()
                if (formattedTimestamp != null) {
                    mapOf("formatted-timestamp" to formattedTimestamp)
                } else {
                    emptyMap<String, Any>()
                }
            } else {
                emptyMap<String, Any>()
            }

            // 原消息及其后可能插入的分隔符消息
            val resultMsg = buildList<Message> {
                // 无论是否需要分隔符，都要添加原消息
                add(curMsg)

                // 如果需要,在原消息之后插入分隔符消息
                if (shouldAddTimestamp || curMsg.isSelf()) {
                    // Own messages always get a separator, even when no timestamp is due. Its
                    // localExt is then empty, so the cell shows no date and uses zero bottom
                    // padding.
                    val sepMsg = FakeMessage.Builder()
                        .apply {
                            msgType(4006)
                            localExt(fakeMessage)
                        }
                        .build()
                    // The uuid is built from createdAt alone. createdAt, index and orderIndex are
                    // copied so the separator shares its message's position values.
                    sepMsg.uuid = "date_separator_${curMsg.createdAt}"
                    sepMsg.createdAt = curMsg.createdAt
                    sepMsg.index = curMsg.index
                    sepMsg.orderIndex = curMsg.orderIndex
                    if (curMsg.isSelf()) {
                        // Separators made for the user's own messages are also flagged under local
                        // cache key 507.
                        sepMsg.putLocalCache(507, true)
                    }
                    add(sepMsg)
                }
            }

            resultMsg
        }
    }

    /**
     * position indexes into result, and preMsg is the entry just before it, which is null at
     * position 0.
     */
    override fun mapToPowerItem(
        result: List<Message>,
        item: Message,
        position: Int,
    ): ListItem2 {
        val preMsg = result.getOrNull(position - 1)
        // A missing formatted-timestamp gives null text. With no preMsg, every neighbour flag is
        // false and only the final first-position flag is true.
        return DateSeparatorItem(
            item.createdAt,
            item.localExt["formatted-timestamp"] as String?,
            item.isSelf(),
            TimeLabelStates.create(
                AiChatbotChecker.updateChange(item),
                MessageUpdater.shouldShowCreator(item, preMsg),
                !item.propertyItemListMap.isNullOrEmpty(),
                preMsg != null && AiChatbotChecker.updateChange(preMsg),
                preMsg != null && item.sender == preMsg.sender,
                preMsg != null && preMsg.isSystem(),
                position == 0
            )
        )
    }
}
