/*
 * Each conversation callback ignores null input and turns the update into one
 * controller.updateState call. Adds, updates, index changes and ConvInfo changes all upsert the
 * conversation, a removal deletes by id, and a map change merges every entry. Member and
 * sync-status callbacks do nothing, so only conversation-level events reach the list, where they
 * are filtered and sorted like any other change.
 */
package app.ui

/**
 * Bridges sync-layer updates to the paging controller.
 */
class ConversationSyncListener(
    private val controller: ConversationPagingController,
) : ConversationListener {
    override fun onConversationAdded(conversation: Conversation?) {
        conversation ?: return
        controller.updateState {
            it.upsertConversation(conversation)
        }
    }

    override fun onConversationRemoved(conversation: Conversation?) {
        conversation ?: return
        val id = conversation.conversationId
        controller.updateState {
            it.removeConversation(id)
        }
    }

    override fun onConversationUpdated(conversation: Conversation?) {
        conversation ?: return
        controller.updateState {
            it.upsertConversation(conversation)
        }
    }

    override fun onConversationChanged(conversation: Conversation?) {
        conversation ?: return
        controller.updateState {
            it.upsertConversation(conversation)
        }
    }

    override fun onConvInfoChanged(convInfo: ConvInfo?) {
        // A ConvInfo without a conversation is ignored like a null conversation.
        val conversation = convInfo?.conversation ?: return
        controller.updateState {
            it.upsertConversation(conversation)
        }
    }

    override fun onConversationsMapChanged(conversations: Map<String, Conversation>?) {
        val conversationList = conversations ?: return
        controller.updateState {
            it.mergeConversations(conversationList)
        }
    }

    /**
     * The index is not used; the position comes from the controller's sort after the upsert.
     */
    override fun onConversationIndexChanged(index: Int, conversation: Conversation?) {
        conversation ?: return
        controller.updateState {
            it.upsertConversation(conversation)
        }
    }

    override fun onMembersAdded(members: MutableList<ConversationMember>) {
    }

    override fun onMembersUpdated(members: MutableList<ConversationMember>) {
    }

    override fun onMembersRemoved(members: MutableList<ConversationMember>) {
    }

    override fun onMemberListChanged(conversationId: String, members: MutableList<ConversationMember>) {
    }

    override fun onSyncStatusChanged(code: Int, message: String) {
    }

    override fun onSyncResult(code: Int, message: String, conversations: MutableList<Conversation>) {
    }

    /**
     * Reports Int.MIN_VALUE, the smallest value an Int can hold.
     */
    override val priority: Int
        get() = Int.MIN_VALUE
}
