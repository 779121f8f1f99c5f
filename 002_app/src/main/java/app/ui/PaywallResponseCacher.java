/*
 * A consumer that stores each emitted value in the data source's response cache under a fixed key,
 * so a later emission for the same key replaces the earlier one.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PaywallResponseCacher<T> implements Consumer2 {

    public final PaywallDataSource dataSource;
    public final String cacheKey;

    public PaywallResponseCacher(PaywallDataSource paywallDataSource, String str) {
        this.dataSource = paywallDataSource;
        this.cacheKey = str;
    }

    @Override
    public final void accept(Object obj) {
        // The cache is cast to ConcurrentHashMap, which rejects a null value with
        // NullPointerException.
        TraceLogger.enter("PaywallDataSource@b65f.loadResponse$6");
        ((ConcurrentHashMap) this.dataSource.responseCache).put(this.cacheKey, obj);
        TraceLogger.exit("PaywallDataSource@b65f.loadResponse$6");
    }
}
