/*
 * One process-wide list of cache entries, created when the class loads.
 */
package app.ui;

public final class SharedCacheHolder {
   public static final ItemList<CacheEntry3<ImageHierarchy>> cache = new ItemList();
}
