/*
 * Callback receiving one ConversationTag2 result.
 */
package app.ui;

public interface ResultCallback7 {
    void onResult(ConversationTag2 conversationTag2);
}
