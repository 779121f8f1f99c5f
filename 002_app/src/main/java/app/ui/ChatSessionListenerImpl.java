/*
 * ChatSessionListener whose event, status and id callbacks have empty bodies. Its only behaviour
 * is getEventTracker, which returns the value from ChatEventTrackerHolder's lazyInstance.
 */
package app.ui;

public final class ChatSessionListenerImpl implements ChatSessionListener {
    @Override // app.ui.ChatSessionListener
    public final void onEvent(int eventType, String eventName) {
    }

    @Override // app.ui.ChatSessionListener
    public final void onStatusChanged(int code) {
    }

    @Override // app.ui.ChatSessionListener
    public final ChatEventTracker getEventTracker() {
        return ChatEventTrackerHolder.lazyInstance.getValue();
    }

    @Override // app.ui.ChatSessionListener
    public final void onIdChanged(String id) {
    }
}
