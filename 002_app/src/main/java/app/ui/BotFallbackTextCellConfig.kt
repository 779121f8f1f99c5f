/*
 * Renders BOT_FALLBACK messages with TextMessageCell, fed by BotFallbackDataSource. Only that type
 * passes the filter, and intercept keeps every message.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.generaltextcell.TextMessageCell

/**
 * Bot fallback messages, rendered as a text cell.
 */
class BotFallbackTextCellConfig : CellConfig<TextCellItem, MessageType> {
    /**
     * Only BOT_FALLBACK matches, so plain FALLBACK messages are not taken by this config.
     */
    override val msgHandlerCheck: MsgHandlerCheck = MessageFilter { message -> MessageType.of(message) == MessageType.BOT_FALLBACK }
    override val dataSource: CellDataSource<TextCellItem> = BotFallbackDataSource
    override val withCell: Class<out PowerCell<TextCellItem>> = TextMessageCell::class.java
    override val interceptOrdering: MessageType = MessageType.BOT_FALLBACK

    @Suppress("UNCHECKED_CAST")
    override fun convert(): CellConverter<MessageType> =
        DefaultCellConverter(this) as CellConverter<MessageType>

    override fun getCustomViewPoolSize(): Int? = null
    override fun getPowerItemClazz(): Class<TextCellItem>? = null
    /**
     * Returns the input list itself, so order, duplicates and empty lists stay as they are.
     */
    override fun intercept(chatMessages: List<ChatMessage2>): List<ChatMessage2> =
        chatMessages
}
