/*
 * When a lookup returns a group chat, records in the shared GroupImportantStateCache that the
 * conversation is important. It keeps any message list already cached for that conversation.
 * Errors, null results and non-group results leave the cache untouched.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class GroupChatCacheCallback implements ResultCallback {
    @Override
    public final void onError(ErrorInfo errorInfo) {
    }

    @Override
    public final void onSuccess(Object result) {
        Conversation conversation = (Conversation) result;
        if (conversation != null && conversation.isGroupChat()) {
            ConcurrentHashMap<String, GroupImportantState> concurrentHashMap = GroupImportantStateCache.STATES;
            GroupImportantState groupImportantState = concurrentHashMap.get(conversation.getConversationId());
            // With no prior entry, state 3 supplies an empty list, so a new entry starts with an
            // empty list rather than null.
            if (groupImportantState == null) {
                groupImportantState = new GroupImportantState(3);
            }
            concurrentHashMap.put(conversation.getConversationId(), new GroupImportantState(true, groupImportantState.messages));
        }
    }
}
