/*
 * Static slot for a shared CacheDeferredImpl; volatile makes writes visible across threads.
 */
package app.ui;

public final class CachedInstanceHolder {
    public static volatile CacheDeferredImpl instance;
}
