/*
 * Supplies the last-message property to IntermediateInfo cells of base conversations, taken from
 * IDmHelper. A missing helper or property, another descriptor or another chat type yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.IDmHelper

class IntermediateInfoDecorator : ChatListDecorator {

    override val tag = "ChatListIntermediateInfoDecorator"

    override val key = "intermediate_info_decorator"
    override val type = DecoratorStyle.ITEM
    override val isEnabled = true

    override val decorators by lazy {
        listOf(IntermediateInfoDescriptor)
    }

    override fun decorate(
        session: ChatSession,
        wrapper: ChatWrapper<*>,
        descriptor: ChatCellDescriptor<*, *>,
        result: ChatCellResult<*, *>?
    ): ChatCellResult<*, *>? {
        if (descriptor == IntermediateInfoDescriptor && wrapper.chatType is ChatType.BaseConversation) {
            val conversation = wrapper.target as? Conversation
            IDmHelper.get()?.getLastMessageProperty(conversation)?.let { lastMessageProperty ->
                if (result != null) {
                    // An existing result is updated in place and returned; its data must be an
                    // IntermediateInfo or null, null data stays null, and any other type makes the
                    // cast throw ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    (result as ChatCellResult<*, Any?>).data = (result.data as IntermediateInfo?)
                        ?.apply {
                            this.lastMessageProperty = lastMessageProperty
                        }
                    return result
                }
                // Without an earlier result, a new one wraps a fresh IntermediateInfo.
                return ChatCellResult(
                    IntermediateInfoDescriptor,
                    IntermediateInfo(lastMessageProperty)
                )
            }
        }
        return null
    }
}
