/*
 * ChatEventTracker in which every callback has an empty body. Passing it wherever a tracker is
 * needed drops all send, enter, report, open, close and click events, with no side effects and no
 * exceptions.
 */
package app.ui;

public final class NoOpChatEventTracker implements ChatEventTracker {
    @Override
    public final void onSend(Integer messageType, String conversationId, String entryType, String sessionInfoJson) {
    }
    @Override
    public final void onEnter(String entryType) {
    }
    @Override
    public final void onReport(Integer reportType, String conversationId, String reportReason, String enterMethod, String source) {
    }
    @Override
    public final void onOpen(int openType, String conversationId) {
    }
    @Override
    public final void onClose(String conversationId) {
    }
    @Override
    public final void onClick(Integer clickType, String conversationId, String entryType) {
    }
}
