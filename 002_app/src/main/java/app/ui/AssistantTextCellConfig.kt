/*
 * Renders assistant text replies with TextMessageCell. The filter keeps only ASSISTANT_TEXT
 * messages, AssistantTextDataSource supplies the items, and intercept hands the list back
 * unchanged.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.generaltextcell.TextMessageCell

/**
 * Assistant text reply, rendered as a text cell.
 */
class AssistantTextCellConfig : CellConfig<TextCellItem, MessageType> {
    override val msgHandlerCheck: MsgHandlerCheck = MessageFilter { message -> MessageType.of(message) == MessageType.ASSISTANT_TEXT }
    override val dataSource: CellDataSource<TextCellItem> = AssistantTextDataSource
    /**
     * The two fallback configs use this same cell class, so the three configs differ only in
     * message type and data source.
     */
    override val withCell: Class<out PowerCell<TextCellItem>> = TextMessageCell::class.java
    override val interceptOrdering: MessageType = MessageType.ASSISTANT_TEXT

    @Suppress("UNCHECKED_CAST")
    override fun convert(): CellConverter<MessageType> =
        DefaultCellConverter(this) as CellConverter<MessageType>

    override fun getCustomViewPoolSize(): Int? = null
    override fun getPowerItemClazz(): Class<TextCellItem>? = null
    override fun intercept(chatMessages: List<ChatMessage2>): List<ChatMessage2> =
        chatMessages
}
