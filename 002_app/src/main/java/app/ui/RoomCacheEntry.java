/*
 * Immutable holder of a room entity with a nullable boxed expiry and a primitive cached time.
 */
package app.ui;

public final class RoomCacheEntry {
    public final long cached_at;
    public final Long expires_at;
    public final RoomEntity room;

    public RoomCacheEntry(RoomEntity room, Long l, long j) {
        this.room = room;
        this.expires_at = l;
        this.cached_at = j;
    }
}
