/*
 * Writes each key and value straight into the pay cache held by OrderStore.storeLazy.
 */
package app.ui;

/**
 * 支付缓存委托
 */
public final class PayCacheDelegate implements CacheWriter {
    
    @Override
    public final void putValue(String key, String value) {
        PayCache cache = (PayCache) OrderStore.storeLazy.getValue();
        cache.putValue(key, value);
    }
}
