/*
 * Immutable settings for a chat list. The constructor takes a bit mask, and each set bit replaces
 * one argument with a fixed default before the fields are assigned.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatListConfig2 {
    public final boolean enabled;
    public final boolean skipCache;
    public final List<Class<?>> types;
    public final Function1<List<ChatListItem>, List<ChatListItem>> transform;
    public final ChatSession pageKey;
    public final int minSortOrder;
    public final int maxSortOrder;
    public final boolean refresh;
    public final boolean preload;
    public final ChatListActionCallback callback;

    /**
     * Mask bits: 4 empties types, 8 nulls transform, 16 nulls pageKey, 32 and 64 set minSortOrder
     * and maxSortOrder to Integer.MIN_VALUE, 128 clears refresh, and 512 nulls callback. For
     * example, mask 36 gives EmptyListSingleton.INSTANCE for types and Integer.MIN_VALUE for
     * minSortOrder. skipCache and preload are always false.
     */
    public ChatListConfig2(boolean enabled, List types, ChatListSanitizer transform, ChatSession pageKey, int minSortOrder, int maxSortOrder, boolean refresh, ChatListManager callback, int mask) {
        types = (mask & 4) != 0 ? EmptyListSingleton.INSTANCE : types;
        transform = (mask & 8) != 0 ? null : transform;
        pageKey = (mask & 16) != 0 ? null : pageKey;
        minSortOrder = (mask & 32) != 0 ? Integer.MIN_VALUE : minSortOrder;
        maxSortOrder = (mask & 64) != 0 ? Integer.MIN_VALUE : maxSortOrder;
        refresh = (mask & 128) != 0 ? false : refresh;
        ChatListManager callback2 = (mask & 512) != 0 ? null : callback;
        this.enabled = enabled;
        this.skipCache = false;
        this.types = types;
        this.transform = transform;
        this.pageKey = pageKey;
        this.minSortOrder = minSortOrder;
        this.maxSortOrder = maxSortOrder;
        this.refresh = refresh;
        this.preload = false;
        this.callback = callback2;
    }
}
