/*
 * Builds a GenerationMessageItem for a chat message. The item is keyed by the message uuid, starts
 * with no child items, gets an avatar whose value comes from LazyFactory, wraps the message as a
 * payload, and carries a download entry whose task comes from the host's downloader. The list,
 * index and key arguments are not used.
 */
package app.ui;

import java.util.List;

public final class MessageFactory3<T extends ListItem> implements DataSource11 {
    public final MessageFactoryHost factory;

    public final ListItem create(List items, ChatMessage2 message, int index, String key) {
        String uuid = message.getUuid();
        EmptyCollection emptyItems = EmptyCollection.INSTANCE;
        LazyValue avatarValue = LazyFactory.create(new AvatarInitializer());
        AvatarImage avatar = new AvatarImage(avatarValue);
        GenerationPayload payload = new GenerationPayload(message);
        DownloadTask2 task = this.factory.getDownloader().createTask(message);
        String taskUuid = message.getUuid();
        // The message uuid keys both the item and its download entry; the third argument is left
        // null.
        DownloadEntry entry = new DownloadEntry(taskUuid, task, null);
        return new GenerationMessageItem(uuid, emptyItems, avatar, payload, entry);
    }

    public MessageFactory3(MessageFactoryHost host) {
        super();
        this.factory = host;
    }
}
