/*
 * Lazily builds a PUT_REUSE log line that names the request domain, the key and the entry's
 * remaining time to live.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PutReuseLogMessage extends LambdaBase implements Function0 {

    public final PreloadRequestKey<Object> domain;
    public final String key;
    public final PreloadEntry6 cacheEntry;
    public final long startTime;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("PUT_REUSE domain=").append(domain.domain);
        builder.append(" key=").append(key);
        // ttl is the entry's expire time minus startTime; for example, 5000 - 2000 gives ttl=3000,
        // and the value turns negative once startTime is past expiry.
        builder.append(" ttl=").append(cacheEntry.expireTime - startTime);
        return StringBuilderUtils.build(builder);
    }

    public PutReuseLogMessage(PreloadRequestKey<Object> domain, String key,
            PreloadEntry6 cacheEntry, long startTime) {
        super(0);
        this.domain = domain;
        this.key = key;
        this.cacheEntry = cacheEntry;
        this.startTime = startTime;
    }
}
