/*
 * Holds a hit count for the feed cache event and reports it, and passes release to the base class
 * only on the first call.
 */
package app.ui;

public final class FeedCacheTracker extends HitCacheReleaser {

    public int hitCount;

    public boolean released;

    public FeedCacheTracker() {
        super(CacheEvent.FEED_CACHE.getEventName());
    }

    @Override
    public final void reportHitCount() {
        // Reports the last value given to setHitCache, or 0 if it was never called.
        int i = this.hitCount;
        report(i);
    }

    @Override
    public final void release() {
        // The released flag turns every release call after the first into a no-op.
        if (!this.released) {
            this.released = true;
            super.release();
        }
    }

    public final void setHitCache(int i) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("hitCache = ");
        sb.append(i);
        StringBuilderPool.release(sb);
        // The new value replaces the old one and is not added to it: setHitCache(3) then
        // setHitCache(5) reports 5.
        this.hitCount = i;
    }
}
