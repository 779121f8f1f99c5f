/*
 * Callback contract for two conversation events, deletion and reset, each keyed by conversation
 * id.
 */
package app.ui;

public interface ConversationEventListener {
    void deleteConversation(String conversationId);

    void onConversationReset(String conversationId);
}
