/*
 * Builds a log message on demand, naming the hit id and whether CacheManagerHolder currently holds
 * a cache manager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogHitStateAction extends LambdaBase implements Function0 {

    public final String hitId;

    public LogHitStateAction(String str) {
        super(0);
        hitId = str;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.obtain().append("updateRealCache hitStateOperator updateHitState #").append(hitId)
                .append(", hasCacheManager: ");
        // The cache-manager check runs at invoke time, so the message reflects the state when it
        // is built, not when this object was created.
        return StringBuilderPool.release(builder.append(CacheManagerHolder.getCacheManager() != null));
    }
}
