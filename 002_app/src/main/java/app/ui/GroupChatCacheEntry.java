/*
 * Pairs a timestamp with a deferred result that yields a GroupChatCache.
 */
package app.ui;

public final class GroupChatCacheEntry {
    public final long timestamp;
    public final DeferredResult<GroupChatCache> deferred;

    public GroupChatCacheEntry(long timestamp, CompletableDeferredResult deferred) {
        this.timestamp = timestamp;
        this.deferred = deferred;
    }
}
