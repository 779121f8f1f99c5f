/*
 * Value type that names a draft group by whether its items are at or above the size threshold;
 * equality, hashing and text all depend on that one flag.
 */
package app.ui;

public final class SizeBucket extends DraftBucket {
    /**
     * bucketBySize sets this to true for drafts whose size is at least the threshold, not only for
     * strictly larger ones.
     */
    public final boolean largerThanThreshold;

    public SizeBucket(boolean largerThanThreshold) {
        this.largerThanThreshold = largerThanThreshold;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeBucket)) {
            return false;
        }
        return this.largerThanThreshold == ((SizeBucket) obj).largerThanThreshold;
    }

    @Override
    public int hashCode() {
        return ViewUtils.booleanHash(this.largerThanThreshold);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("Size(largerThanThreshold=");
        sb.append(this.largerThanThreshold);
        sb.append(')');
        return StringBuilderCache.release(sb);
    }
}
