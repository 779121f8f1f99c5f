/*
 * Immutable pairing of a LiveEntry with a nullable boxed expiry time.
 */
package app.ui;

public final class LiveCacheEntry {
    public final LiveEntry entry;
    public final Long expires_at;

    public LiveCacheEntry(LiveEntry entry, Long l) {
        this.entry = entry;
        this.expires_at = l;
    }
}
