/*
 * Listener contract for chat session events, status codes and id changes that also supplies a
 * ChatEventTracker; DEFAULT is ChatSessionListenerHolder.INSTANCE.
 */
package app.ui;

public interface ChatSessionListener {
    public static final ChatSessionListenerHolder DEFAULT = ChatSessionListenerHolder.INSTANCE;
    void onEvent(int eventType, String eventName);
    void onStatusChanged(int code);
    ChatEventTracker getEventTracker();
    void onIdChanged(String id);
}
