/*
 * Returns the CacheLayer from its lazy holder, creating it on first access.
 */
package app.ui;

public final class PreviewCacheHolder {
    public static CacheLayer get() {
        return CacheLayer.instanceLazy.getValue();
    }
}
