/*
 * Shared holder of the "Hybrid" preferences, which CookieSyncUtils reads and casts.
 */
package app.ui;

public final class HybridLoggerHolder {
    public static final LazyValue logger = LazyFactory.lazy(new HybridLoggerFactory());
}
