/*
 * Reports the hitCount field under the skylight cache event, which is 0 until something sets it,
 * and releases through the base class only once.
 */
package app.ui;

public final class SkylightCacheTracker extends HitCacheReleaser {

    public int hitCount;

    public boolean released;

    public SkylightCacheTracker() {
        super(CacheEvent.SKYLIGHT_CACHE.getEventName());
    }

    @Override
    public final void reportHitCount() {
        report(this.hitCount);
    }

    @Override
    public final void release() {
        // After the first call the flag is set, so later release calls do nothing.
        if (!this.released) {
            this.released = true;
            super.release();
        }
    }
}
