/*
 * Holds one user's cached badge list under a cache key, together with creation and last-access
 * times in milliseconds. Both times start at the same construction instant. After that, touch
 * moves only lastAccess, which is the value BadgeEntryComparator reads when it orders entries.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import java.util.List;

public final class BadgeListCacheEntry {
    public final List<BadgeStruct> badges;
    public final String cacheKey;
    public final long createdAt;
    /**
     * Volatile so that a write on one thread is seen by readers on other threads; nothing in this
     * class sets it.
     */
    public volatile boolean disposed;
    public volatile long lastAccess;
    public final long userId;

    public BadgeListCacheEntry(String str, long j, List list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.userId = j;
        this.cacheKey = str;
        this.badges = list;
        this.createdAt = currentTimeMillis;
        this.lastAccess = currentTimeMillis;
    }

    public final void touch() {
        this.lastAccess = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        // Calls badges.size(), so badges must be non-null for toString to work.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("BadgeListCacheEntry(userId=").append(this.userId).append(", cacheKey=").append(this.cacheKey).append(", badgeCount=").append(this.badges.size()).append(", lastAccess=").append(this.lastAccess).append(", isDisposed=").append(this.disposed).append(')'));
    }
}
