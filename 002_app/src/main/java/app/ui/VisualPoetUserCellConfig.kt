/*
 * Renders user prompt messages with UserMessageCell and prunes hidden ones first. intercept runs
 * each message through shouldFilter, which only looks at messages whose msgType equals
 * MSG_TYPE_USER_PROMPT. For those it extracts the VisualPoetUserCardTemplate and drops the message
 * when the content is marked invisible or equals the empty placeholder.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetUserCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetUserComponent
import com.ss.android.ugc.tools.chat.message.cell.usermessagecell.UserMessageCell

/**
 * Renders user prompt messages in the AI Chat room.
 *
 * <p>[intercept] drops visual-poet user cards whose content is marked invisible
 * or is the empty placeholder component.
 */
class VisualPoetUserCellConfig : CellConfig<VisualPoetCellItem, MessageType> {
    /**
     * The lambda reads interceptOrdering when it runs, not when this property is set, so it sees
     * USER_PROMPT even though that property is declared further down.
     */
    override val msgHandlerCheck: MsgHandlerCheck = MessageFilter { message -> MessageType.of(message) == interceptOrdering }
    override val dataSource: CellDataSource<VisualPoetCellItem> = VisualPoetCellDataSource(this)
    override val withCell: Class<out PowerCell<VisualPoetCellItem>> = UserMessageCell::class.java
    override val interceptOrdering: MessageType = MessageType.USER_PROMPT

    @Suppress("UNCHECKED_CAST")
    override fun convert(): CellConverter<MessageType> =
        DefaultCellConverter(this) as CellConverter<MessageType>

    override fun getCustomViewPoolSize(): Int? = null
    override fun getPowerItemClazz(): Class<VisualPoetCellItem>? = null

    override fun intercept(chatMessages: List<ChatMessage2>): List<ChatMessage2> {
        // An empty input yields a new empty list rather than the input reference.
        if (chatMessages.isEmpty()) return emptyList()
        return chatMessages.filterIndexed { _, message -> !shouldFilter(message) }
    }

    companion object {
        private const val MSG_TYPE_USER_PROMPT = 1819

        /** True for a visual-poet user card whose content is hidden or empty. */
        @JvmStatic
        fun shouldFilter(chatMessage: ChatMessage2): Boolean {
            // Any other msgType is kept without extracting a template.
            if (chatMessage.msgType != MSG_TYPE_USER_PROMPT) return false
            val template = TemplateExtractor.extract(
                chatMessage,
                VisualPoetUserCardTemplate::class.java
            )
            // The return inside let exits shouldFilter with true when the content is invisible.
            // With no template, component stays null and the result is the comparison of null with
            // the placeholder.
            val component = template?.let {
                if (it.userContentInvisible) return true
                it.userContentComponent
            }
            return component == VisualPoetUserComponent.EMPTY_VISUAL_POET_USER
        }
    }
}
