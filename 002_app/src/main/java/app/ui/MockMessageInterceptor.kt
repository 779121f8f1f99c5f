/*
 * Demo interceptor that pads the message list with placeholder messages from the current user,
 * which have msgType 1819 and empty content, until the list holds 10. Messages of type 1819 are
 * the ones WaitingReplyInterceptor keeps.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.demo.MockCell

/**
 * demo，用来测试自定义handle
 */
class MockMessageInterceptor : ChatMessageRepository<InterceptOrdering, MockMessageItem> {
    @Suppress("UNCHECKED_CAST")
    override fun convert(): MessageInterceptorAdapter {
        // Unchecked cast; because of generic erasure, nothing is checked at runtime here.
        return MessageInterceptorAdapter(this as ChatMessageRepository<Enum<*>, ListItem>)
    }

    override val interceptOrdering = InterceptOrdering.MOCK_MESSAGE

    override val withCell: Class<out PowerCell<MockMessageItem>> = MockCell::class.java

    override val messageFactory =
        MockMessageFactory

    override val cellData = MessageRenderer(isRecyclableFun = {
        true
    })

    override fun intercept(list: List<AigcProtocol>): List<AigcProtocol> {
        val mutableList = mutableListOf<AigcProtocol>()
        mutableList.addAll(list)

        // Pads only up to 10: three input messages gain seven placeholders, and ten or more are
        // returned as a copy with nothing added.
        while (mutableList.size < 10) {
            val builder = MessageBuilder(
                CollectionUtils3.toSender(CurrentUserProvider.getUser()),
                CurrentUserProvider.getUserId()
            )
            builder.msgType(1819)
            builder.content("")
            val msg = builder.build()
            mutableList.add(AigcProtocol(msg))
        }
        return mutableList
    }
}
