/*
 * Chat updater under one fixed name that does no work of its own: every lifecycle and item hook is
 * empty, and both item callbacks return null. Its only changing state is a copy-on-write list of
 * listeners, which addUpdates and clearUpdates change. The two dispatch methods hand this object
 * to ChatUpdaterDefaults along with the session and event.
 */
package app.ui;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatListUpdater implements ChatUpdater {
    public final String name = "chat_editor_chat_list_updater";
    public final String tag = name;
    public final DecoratorStyle config = DecoratorStyle.DEFAULT;
    /**
     * Copy-on-write, so listeners can be added or cleared while another thread iterates; each
     * iterator sees the list as it was when it began.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Options carry the updater's name with every flag false and no extra values.
     */
    public final ChatListOptions options = new ChatListOptions(name, false, false, false, false, false, false, null, null, 510);
    public final boolean isEnabled = true;
    /**
     * Empty, so this updater declares no result keys.
     */
    public final EmptyKeyList resultKeys = EmptyKeyList.INSTANCE;

    @Override
    public final void addUpdates(List<? extends Listener> list) {
        getUpdates().addAll(list);
    }

    @Override
    public final void clearUpdates() {
        listeners.clear();
    }

    @Override
    public final void dispatchEvent(ChatSession chatSession, ChatEvent<?> event, MessageRequestArgs messageRequestArgs) {
        ChatUpdaterDefaults.dispatchEvent(this, chatSession, event, messageRequestArgs);
    }

    @Override
    public final void dispatchUpdate(ChatEvent chatEvent, ChatSession chatSession) {
        ChatUpdaterDefaults.dispatchUpdate(this, chatSession, chatEvent);
    }

    @Override
    public final String getName() {
        return name;
    }

    public final CopyOnWriteArrayList<Listener> getUpdates() {
        return listeners;
    }

    @Override
    public final void init() {
    }

    @Override
    public final ExtraValue<?> transformItem(ChatSession chatSession, ChatEvent<?> event, DataKey<?> dataKey, ExtraValue<?> extraValue) {
        return null;
    }

    @Override
    public final ChatListOptions getOptions() {
        return options;
    }

    @Override
    public final DecoratorStyleBase getConfig() {
        return config;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public final List<DataKey<?>> getResultKeys() {
        return resultKeys;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSessionEnter(ChatSession chatSession) {
    }

    @Override
    public final ExtraValue prepareItem(ChatSession chatSession, ChatEvent event, DataKey dataKey, ExtraValue extraValue) {
        return null;
    }

    @Override
    public final void onItemsAdded(ChatSession chatSession, Collection collection, String str) {
    }

    @Override
    public final void onItemsRemoved(ChatSession chatSession, Collection collection) {
    }

    @Override
    public final void onItemChanged(ChatSession chatSession, ChatItem chatItem, String str) {
    }

    @Override
    public final void onSessionExit(ChatSession chatSession) {
    }

    @Override
    public final void onEventsLoaded(ChatSession chatSession, Collection<? extends ChatEvent<?>> events, String str, boolean z) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onEventsUpdated(ChatSession chatSession, Collection<? extends ChatEvent<?>> events,
            Collection<? extends ChatItem> items, String str) {
    }
}
