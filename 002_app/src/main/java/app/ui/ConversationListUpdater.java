/*
 * Caches conversations that the shared ConversationManager does not yet hold, then posts a
 * NotifyListenersTask through ListenerDispatcher when listeners are registered.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ConversationListUpdater implements ConversationMarker {
    public final ConversationManager store;

    public ConversationListUpdater(ConversationManager store) {
        this.store = store;
    }

    /**
     * Does nothing when the config is disabled or the list is empty. Ids already in
     * store.conversations are skipped, and insertNewConversations is called even when no
     * conversation is new.
     */
    public final void cacheNewConversations(List<Conversation> list) {
        if (!this.store.configProvider.getConfig().disabled && !list.isEmpty()) {
            List<Conversation> newConversations = new ArrayList<>();
            for (Conversation conversation : list) {
                Conversation cached = this.store.conversations.get(conversation.getConversationId());
                if (cached == null) {
                    newConversations.add(conversation);
                }
            }
            this.store.insertNewConversations(newConversations);
            if (!this.store.listeners.isEmpty()) {
                ListenerDispatcher.dispatch(new NotifyListenersTask(this));
            }
        }
    }
}
