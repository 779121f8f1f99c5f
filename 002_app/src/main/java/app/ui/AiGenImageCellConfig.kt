/*
 * Ties assistant image messages to AIGenImageCell. The filter accepts only ASSISTANT_IMAGE
 * messages, AiGenImageCellDataSource builds the items, and intercept passes the list through
 * unchanged.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.message.cell.aigenimagecell.AIGenImageCell

/**
 * Renders the assistant's image message bubble.
 */
class AiGenImageCellConfig : CellConfig<AiGenImageCellItem, MessageType> {
    /**
     * MessageType.of is compared with a single type, so any other type is rejected.
     */
    override val msgHandlerCheck: MsgHandlerCheck = MessageFilter { message -> MessageType.of(message) == MessageType.ASSISTANT_IMAGE }
    override val dataSource: CellDataSource<AiGenImageCellItem> = AiGenImageCellDataSource(this)
    override val withCell: Class<out PowerCell<AiGenImageCellItem>> = AIGenImageCell::class.java
    override val interceptOrdering: MessageType = MessageType.ASSISTANT_IMAGE

    /**
     * Type erasure means this cast is not checked at runtime, so a wrong type argument would only
     * fail later, where the converter's results are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(): CellConverter<MessageType> =
        DefaultCellConverter(this) as CellConverter<MessageType>

    override fun getCustomViewPoolSize(): Int? = null
    override fun getPowerItemClazz(): Class<AiGenImageCellItem>? = null
    override fun intercept(chatMessages: List<ChatMessage2>): List<ChatMessage2> =
        chatMessages
}
