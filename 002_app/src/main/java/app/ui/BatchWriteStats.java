/*
 * Counters for one batch write. A fixed boolean is set at construction, and three integer tallies
 * start at zero and are raised elsewhere.
 */
package app.ui;

public final class BatchWriteStats {
    /**
     * Printed by toString as hashEnabled.
     */
    public final boolean Key;
    /**
     * These three counters are printed as cacheHit, cacheMiss and skippedByFingerprint.
     */
    public int map_key;
    public int reason;
    public int room_json;

    public BatchWriteStats(boolean z) {
        this.Key = z;
        this.map_key = 0;
        this.reason = 0;
        this.room_json = 0;
    }

    @Override
    public final String toString() {
        // The builder is borrowed from StringBuilderCache, and release turns it into the returned
        // string; new BatchWriteStats(true) prints hashEnabled=true with all three counts at 0.
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("BatchWriteStats(hashEnabled=");
        sb.append(this.Key);
        sb.append(", cacheHit=");
        sb.append(this.map_key);
        sb.append(", cacheMiss=");
        sb.append(this.reason);
        sb.append(", skippedByFingerprint=");
        sb.append(this.room_json);
        sb.append(')');
        return StringBuilderCache.release(sb);
    }
}
