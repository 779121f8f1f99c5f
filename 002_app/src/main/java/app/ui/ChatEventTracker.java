/*
 * Callback contract for chat tracking events (send, enter, report, open, close, click), with
 * DEFAULT pointing at ChatEventTrackerHolder.INSTANCE.
 */
package app.ui;

public interface ChatEventTracker {
    public static final ChatEventTrackerHolder DEFAULT = ChatEventTrackerHolder.INSTANCE;
    void onSend(Integer messageType, String conversationId, String entryType, String featureFlags);
    void onEnter(String entryType);
    void onReport(Integer reportType, String conversationId, String reportReason, String enterMethod, String source);
    void onOpen(int openType, String conversationId);
    void onClose(String conversationId);
    void onClick(Integer clickType, String conversationId, String entryType);
}
