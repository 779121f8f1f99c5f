/*
 * Singleton holding two lazily created concurrent maps, each built by its own factory on first
 * access.
 */
package app.ui;

public final class ConcurrentCacheHolder {
   public static final ConcurrentCacheHolder INSTANCE = new ConcurrentCacheHolder();
   public static final LazyValue cacheLazy = LazyFactory.lazy(new ConcurrentMapFactory());
   public static final LazyValue pendingLazy = LazyFactory.lazy(new PendingMapFactory());
}
