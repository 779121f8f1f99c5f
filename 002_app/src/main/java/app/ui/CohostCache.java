/*
 * Keeps cohost state in static fields, so every instance, including the shared INSTANCE, reads and
 * writes the same ids, per-user info, rects and timestamp.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CohostCache implements StateHolder4 {
    /**
     * Insertion-ordered set: adding an id that is already present changes neither its order nor
     * its size.
     */
    public static final Set<Long> cohostIds = new LinkedHashSet();
    public static final EffectCacheMap<Long, CohostABInfo> cohostInfoCache = new EffectCacheMap(10);
    public static Rect lastRect;
    public static final CohostCache INSTANCE = new CohostCache();
    public static long timestamp;
    public static RoomContext2 roomContext;
    public static Rect cachedRect;

    @Override
    public Set<Long> getCohostIds() {
        return cohostIds;
    }

    @Override
    public void setLastRect(Rect rect) {
        lastRect = rect;
    }

    @Override
    public void putCohostInfo(long userId, CohostABInfo info) {
        cohostInfoCache.put(userId, info);
    }

    @Override
    public Rect getLastRect() {
        return lastRect;
    }

    @Override
    public void resetTimestamp() {
        // This only clears the value; no method in this class sets the timestamp to anything else.
        timestamp = 0L;
    }

    @Override
    public void setCachedRect(Rect rect) {
        // Only the first rect whose width lies within the size limits is kept.
        if (cachedRect == null) {
            // Reached only while no rect is cached; a null rect at this point throws a
            // NullPointerException.
            int width = rect.width();
            // Both bounds are inclusive, so a width equal to MIN_SIZE or MAX_SIZE is accepted; a
            // width outside them leaves cachedRect null, and a later call can still set it.
            if (SizeLimits.MIN_SIZE <= width ? (width <= SizeLimits.MAX_SIZE) : false) {
                cachedRect = rect;
            }
        }
    }

    @Override
    public void addCohostId(long userId) {
        cohostIds.add(userId);
    }

    @Override
    public CohostABInfo getCohostInfo(long userId) {
        return cohostInfoCache.get(userId);
    }

    @Override
    public Rect getCachedRect() {
        return cachedRect;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
