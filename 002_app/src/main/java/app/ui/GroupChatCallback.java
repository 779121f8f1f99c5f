/*
 * For a group chat, resets the cached important state to not important and launches a background
 * job that deletes the conversation's stored KV entries.
 */
package app.ui;

public final class GroupChatCallback implements ResultCallback {
    public final String conversationId;

    public GroupChatCallback(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
    }

    @Override
    public final void onSuccess(Object result) {
        Conversation conversation = (Conversation) result;
        if (conversation != null && conversation.isGroupChat()) {
            // State 2 means not important, with an empty message list.
            GroupImportantStateCache.STATES.put(conversation.getConversationId(), new GroupImportantState(2));
            // Deletes by the id given to the constructor, not by the id read from the result.
            CoroutineLauncher.launch(IoScopeHolder.SCOPE, null, null, new DeleteImportantTypeForConvJob(this.conversationId, null), 3);
        }
    }
}
