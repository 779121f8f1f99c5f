/*
 * Wraps a ChatMessageRepository as a CellConfig. It takes the ordering, the cell class and the
 * cell data from the repository, and it converts ChatMessage lists to and from AigcProtocol around
 * the repository's intercept.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell

class MessageInterceptorAdapter(
    val ktr: ChatMessageRepository<Enum<*>, ListItem>
) : CellConfig<Enum<*>, ListItem> {
    /**
     * The lambda reads ktr.cellData each time it is called rather than capturing it once.
     */
    private val msgHandlerCheck = MessageFilter { ktr.cellData }
    private val itemCallback: DataSource<ListItem> = MessageItemCallback(ktr)

    override fun getItemCallback(): DataSource<ListItem> {
        return this.itemCallback
    }

    override fun convert(): CellConverter<Enum<*>> {
        return CellConverterImpl(this)
    }

    override fun getInterceptOrdering(): Enum<*> {
        return ktr.interceptOrdering
    }

    override fun getPowerItemClazz(): Class<ListItem>? {
        return null
    }

    override fun getMsgHandlerCheck(): MsgHandlerCheck {
        return msgHandlerCheck
    }

    override fun getWithCell(): Class<out PowerCell<ListItem>> {
        return ktr.withCell
    }

    override fun intercept(list: List<ChatMessage>): List<ChatMessage>? {
        // Wraps each message in AigcProtocol, delegates to ktr, then unwraps; the shown path never
        // returns null even though the return type allows it.
        return ktr.intercept(list.map { AigcProtocol(it) }).map { it.chatMessage }
    }

    override fun getCustomViewPoolSize(): Int? {
        return null
    }
}
