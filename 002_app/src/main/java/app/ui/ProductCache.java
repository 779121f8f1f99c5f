/*
 * A keyed product store whose put and get each take a CacheUsable.
 */
package app.ui;

public interface ProductCache<K, T> {
    void addListener(ProductListener productCacheListener);

    void put(CacheUsable bypassCache, K productId, T product);

    T get(CacheUsable bypassCache, K productId);
}
