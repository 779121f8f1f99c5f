/*
 * Deferred writer that, once invoked, puts the captured time into CacheRegistry3.cacheMap under a
 * CacheKey of the contact user and uri, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimedCacheWriter extends LambdaBase implements Function0 {
    public final ContactUser $u;
    public final String $uri;
    public final long $timeMillis;

    @Override
    public Object invoke() {
        // A fresh CacheKey is built on each call from the same captured user and uri.
        CacheRegistry3.cacheMap.put(new CacheKey(this.$u, this.$uri), Long.valueOf(this.$timeMillis));
        return Unit.INSTANCE;
    }

    public TimedCacheWriter(ContactUser u, String uri, long timeMillis) {
        super(0);
        this.$u = u;
        this.$uri = uri;
        this.$timeMillis = timeMillis;
    }
}
