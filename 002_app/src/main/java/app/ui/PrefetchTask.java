/*
 * Runnable that calls trimStaleCache(true) on the cache it wraps inside a named trace section.
 * Failures are rethrown only when ExceptionFilter does not suppress them.
 */
package app.ui;

public final class PrefetchTask implements Runnable {
    public final PrefetchCache<Object, CacheResult> target;

    public PrefetchTask(PrefetchCache<Object, CacheResult> prefetchCache) {
        this.target = prefetchCache;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PrefetchService@21cf.<init>$1");
        try {
            this.target.trimStaleCache(true);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("PrefetchService@21cf.<init>$1");
    }
}
