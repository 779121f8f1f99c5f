/*
 * Interceptor that keeps only messages whose msgType is 1819, in their original order, and drops
 * all others, so its cells show only those messages.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.demo.WaitingForReplyCell

class WaitingReplyInterceptor : ChatMessageRepository<InterceptOrdering, WaitingForReplyItem> {
    @Suppress("UNCHECKED_CAST")
    override fun convert(): MessageInterceptorAdapter {
        return MessageInterceptorAdapter(this as ChatMessageRepository<Enum<*>, ListItem>)
    }
    override val interceptOrdering = InterceptOrdering.DEMO_MESSAGE
    override val withCell: Class<out PowerCell<WaitingForReplyItem>> = WaitingForReplyCell::class.java
    override val messageFactory = WaitingReplyFactory
    override val cellData = MessageRenderer({true})
    override fun intercept(list: List<AigcProtocol>): List<AigcProtocol> {
        // Empty input returns at once with an empty list.
        if (list.isEmpty()) {
            return emptyList()
        }
        val mutableList = mutableListOf<AigcProtocol>()
        list.forEach {
            // For example, the types 1, 1819 and 5 give a one-element list.
            if (it.msgType() == 1819 ) {
                mutableList.add(it)
            }
        }
        return mutableList
    }
}
