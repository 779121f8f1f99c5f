/*
 * Splits chat-list wrappers into accepted and rejected lists for one conversation tab and its
 * filter options, keeping input order in both. ConversationFilterMatcher judges base conversations
 * from the conversation, its IM user and its cell extra. Request-conversation entries pass only
 * for one tab with the request inbox's default options, and every other chat type is rejected.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class ConversationFilter2 : ConversationFilterBase {

    private val tag = "ChatListConversationFilter"

    override fun filter(
        wrapperList: Collection<ChatWrapper<*>>,
        args: MessageRequestArgs,
        reason: String
    ): FilterResult {
        // Other argument types bypass filtering: all wrappers come back accepted and none
        // rejected.
        if (args !is ConversationFilterArgs) {
            return FilterResult(wrapperList, emptyList())
        }
        val accept = mutableListOf<ChatWrapper<*>>()
        val reject = mutableListOf<ChatWrapper<*>>()
        wrapperList.forEach { wrapper ->

            val isAccept = when (wrapper.chatType) {
                is ChatType.BaseConversation -> {
                    val argFilter = args.identifier
                    val conversation = wrapper.target as? Conversation
                    val user = (
                        wrapper
                            .extraValue
                            .get(ChatItemExtraKey.IM_USER)
                            ?.data as? IMUser
                        )
                    val chatCellExtra = (
                        wrapper
                            .extraValue
                            .get(ChatCellExtra.Key)
                            ?.data as? ChatCellExtra
                        )
                    // A target that is not a Conversation is rejected; a missing user or cell
                    // extra is passed on as null.
                    if (conversation == null) {
                        false
                    } else {
                        val allConversationFilterOptions = ConversationFilterIdentifier.allFilterOptions
                        ConversationFilterMatcher.match(
                            argFilter.tabType,
                            argFilter.filterOptions,
                            conversation,
                            user,
                            user?.uid,
                            chatCellExtra
                        )
                    }
                }

                ChatType.REQUEST_CONVERSATION -> {
                    val argFilter = args.identifier
                    // Both the tab type and the exact filter options must match, so a request
                    // entry under any narrowed option set is rejected.
                    argFilter.tabType == CopyLinkContext.investigationType &&
                        argFilter.filterOptions == InboxChatListUtils.sRequestInboxAdapter.defaultFilterOptions
                }

                else -> {
                    false
                }
            }

            // Each wrapper lands in exactly one list, so for 10 inputs with 7 accepted the log
            // shows removedSize=3.
            if (isAccept) {
                accept.add(wrapper)
            } else {
                reject.add(wrapper)
            }
        }
        ChatLog.i(
            tag = tag,
            msg = "filterWrapper acceptedSize=${accept.size}, removedSize=${reject.size}",
        )
        return FilterResult(accept, reject)
    }
}
