/*
 * Least-recently-used map, capped at 1000 entries, from executor key to version.
 */
package app.ui;

import android.util.LruCache;

public final class VersionCache {
    public final LruCache<String, Long> versions;

    public VersionCache() {
        int MAX_SIZE = 1000;
        this.versions = new LruCache<>(MAX_SIZE);
    }
}
