/*
 * Wraps a CacheState in a lazily built GeckoEvent in the HTTPCache category whose message is
 * "invalidate cache: " followed by the state's cacheInfo, which is read when invoke runs rather
 * than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InvalidateCacheMessage extends LambdaBase implements Function0 {
    public final CacheState cacheState;

    public InvalidateCacheMessage(CacheState cacheState) {
        super(0);
        this.cacheState = cacheState;
    }

    @Override
    public final Object invoke() {
        return new GeckoEvent("HTTPCache", "HttpResponseCache", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("invalidate cache: ").append(cacheState.cacheInfo)), 24);
    }
}
