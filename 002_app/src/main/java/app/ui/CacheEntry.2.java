/*
 * Immutable pair of a cached response and the wall-clock millisecond time after which
 * ResponseCache treats it as expired.
 */
package app.ui;

public final class CacheEntry {
    public final long expiryMillis;
    public final ResponseWrapper<?> response;

    public CacheEntry(ResponseWrapper<?> responseWrapper, long j) {
        this.response = responseWrapper;
        this.expiryMillis = j;
    }
}
