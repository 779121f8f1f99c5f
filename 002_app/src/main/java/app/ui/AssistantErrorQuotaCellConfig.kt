/*
 * Renders assistant quota-exhausted errors with QuotaMessageCell. Only messages of type
 * ASSISTANT_ERROR_QUOTA pass the filter, the items come from QuotaCellViewState, and intercept
 * returns the list as given.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.quotacell.QuotaMessageCell

/**
 * Assistant error shown when the quota is exhausted, rendered as a quota cell.
 */
class AssistantErrorQuotaCellConfig : CellConfig<QuotaCellItem, MessageType> {
    override val msgHandlerCheck: MsgHandlerCheck = MessageFilter { message -> MessageType.of(message) == MessageType.ASSISTANT_ERROR_QUOTA }
    /**
     * Assigned without constructing anything, so every instance of this config uses the same data
     * source.
     */
    override val dataSource: CellDataSource<QuotaCellItem> = QuotaCellViewState
    override val withCell: Class<out PowerCell<QuotaCellItem>> = QuotaMessageCell::class.java
    override val interceptOrdering: MessageType = MessageType.ASSISTANT_ERROR_QUOTA

    @Suppress("UNCHECKED_CAST")
    override fun convert(): CellConverter<MessageType> =
        DefaultCellConverter(this) as CellConverter<MessageType>

    override fun getCustomViewPoolSize(): Int? = null
    override fun getPowerItemClazz(): Class<QuotaCellItem>? = null
    /**
     * Nothing is reordered or dropped here; the same list reference is returned.
     */
    override fun intercept(chatMessages: List<ChatMessage2>): List<ChatMessage2> =
        chatMessages
}
