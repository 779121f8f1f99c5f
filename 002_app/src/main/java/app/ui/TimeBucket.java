/*
 * Value type that names a draft group by its DraftAgeBucket; two instances are equal when they
 * hold the same bucket, and the hash and text follow that bucket.
 */
package app.ui;

public final class TimeBucket extends DraftBucket {
    public final DraftAgeBucket bucket;

    public TimeBucket(DraftAgeBucket draftAgeBucket) {
        this.bucket = draftAgeBucket;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeBucket)) {
            return false;
        }
        return this.bucket == ((TimeBucket) obj).bucket;
    }

    @Override
    public int hashCode() {
        // bucketByAge always passes a non-null bucket taken from its fixed order list.
        return this.bucket.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("Time(timeBucket=");
        sb.append(this.bucket);
        sb.append(')');
        return StringBuilderCache.release(sb);
    }
}
