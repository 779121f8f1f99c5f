/*
 * Callback contract for chat list changes. Most events name one conversation by session id,
 * onUnreadCountChanged carries a count, and shouldProcess lets the implementer choose which page
 * keys it handles.
 */
package app.ui;

public interface ChatListActionCallback {
    void onConversationUpdated(long sessionId);

    void onConversationDeleted(long sessionId);

    void onConversationBlocked(long sessionId);

    void onConversationAdded(long sessionId);

    void onConversationMuted(long sessionId);

    void onConversationUnblocked(long sessionId);

    void onConversationUnpinned(long sessionId);

    void onConversationSessionChanged(long sessionId, String listType);

    void onConversationPinned(long sessionId);

    void onUnreadCountChanged(int count);

    void onConversationRead(long sessionId);

    boolean shouldProcess(ChatSession key, boolean ignoreTab);
}
