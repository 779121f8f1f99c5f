/*
 * Cached page of group chat items with an optional cursor, turned into a ConfigHolder11 for a
 * given chat id and has-more flag.
 */
package app.ui;

import java.util.List;

public final class GroupChatCache {
    public final long cursor;
    public final boolean hasCursor;
    public final List<GroupChatAwemeItem> items;

    /**
     * With a cursor, the page comes from the factory and carries both the cursor and the items.
     * Without one, only the items are wrapped in SuccessResult2 and the cursor value is ignored.
     */
    public final ConfigHolder11 buildPage(String chatId, boolean hasMore) {
        PageResult page;
        if (this.hasCursor) {
            // mask 1: the first optional argument takes its default
            page = PageResultFactory.createWithDefaults(PageResult.FACTORY, null, this.cursor, this.items, 1);
        } else {
            page = new SuccessResult2<>(this.items);
        }

        return new ConfigHolder11(chatId, page, hasMore);
    }

    public GroupChatCache(long cursor, boolean hasCursor, List<GroupChatAwemeItem> items) {
        this.cursor = cursor;
        this.hasCursor = hasCursor;
        this.items = items;
    }
}
