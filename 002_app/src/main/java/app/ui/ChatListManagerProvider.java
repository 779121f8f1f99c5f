/*
 * Static accessor returning the ChatListManager held in ChatListManager.lazyInstance.
 */
package app.ui;

public final class ChatListManagerProvider {
    public static ChatListManager getManager() {
        return ChatListManager.lazyInstance.getValue();
    }
}
