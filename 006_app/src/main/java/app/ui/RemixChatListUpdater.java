/*
 * Chat list plugin whose only state is a thread-safe list of listeners that callers can add to and
 * clear. Every lifecycle and batch callback is empty, both prepare-event hooks return null, and
 * the two event handlers pass this plugin to ChatPluginDefaults. The name, the tag and the config
 * name all use one string, and the plugin reports itself enabled with no element keys.
 */
package app.ui;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

public final class RemixChatListUpdater implements ChatListPlugin {
    /**
     * CopyOnWriteArrayList lets callers iterate a snapshot while items are added or cleared on
     * other threads; each write copies the backing array.
     */
    public final CopyOnWriteArrayList<Listener> chatItems;
    public final ChatListConfig config;
    public final String name = "remix_chat_list_updater";
    public final String tag = "remix_chat_list_updater";
    public final DecoratorStyle store = DecoratorStyle.DEFAULT;
    public final boolean enabled = true;
    public final List<ChatElementKey<?>> plugins = CollectionsKt.emptyList();

    public RemixChatListUpdater() {
        super();
        this.chatItems = new CopyOnWriteArrayList<>();
        // The config repeats the plugin name; the remaining arguments are fixed for every
        // instance.
        this.config = new ChatListConfig(
                "remix_chat_list_updater",
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                510
        );
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ChatListConfig getConfig() {
        return config;
    }

    @Override
    public DecoratorStyleBase getStore() {
        return store;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public List<ChatElementKey<?>> getPlugins() {
        return plugins;
    }

    @Override
    public void onBatchUpdate(ChatSession session, Collection<? extends ChatEvent<?>> events, Collection<? extends ChatListKey> keys, String detail) {}

    @Override
    public void onBatchEvents(ChatSession session, Collection<? extends ChatEvent<?>> events, String detail, boolean flag) {}

    @Override
    public void onSessionClosed(ChatSession session) {}

    @Override
    public void onCollectionAdded(ChatSession session, Collection elements) {}

    @Override
    public void onKeyTagged(ChatSession session, ChatListKey key, String tag) {}

    @Override
    public void onCollectionTagged(ChatSession session, Collection keys, String tag) {}

    @Override
    public void init() {}

    @Override
    public void clearChatItems() {
        // Readers already iterating keep their snapshot; later iterations see an empty list until
        // addChatItems runs again.
        chatItems.clear();
    }

    @Override
    public CopyOnWriteArrayList<Listener> getChatItems() {
        return chatItems;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void addChatItems(List<? extends Listener> items) {
        // Appends in order with no duplicate check, so a listener added twice is held twice; a
        // null list throws NullPointerException.
        getChatItems().addAll(items);
    }

    @Override
    public void onDestroy() {}

    @Override
    public ExtraValue onPrepareEvent(ChatSession session, ChatEvent event, ChatElementKey key, ExtraValue value) {
        return null;
    }

    @Override
    public ExtraValue<?> onPrepareEventGeneric(ChatSession session, ChatEvent<?> event, ChatElementKey<?> key, ExtraValue<?> value) {
        return null;
    }

    @Override
    public void onInit(ChatSession session) {}

    @Override
    public void onReset() {}

    @Override
    public void handleEvent(ChatEvent event, ChatSession session) {
        // The arguments are reordered to session, then event, for ChatPluginDefaults.
        ChatPluginDefaults.handleEvent(this, session, event);
    }

    @Override
    public void handleEventWithArgs(ChatSession session, ChatEvent<?> event, MessageRequestArgs args) {
        ChatPluginDefaults.handleEventWithArgs(this, session, event, args);
    }
}
