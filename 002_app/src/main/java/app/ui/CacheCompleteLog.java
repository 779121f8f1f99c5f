/*
 * A zero-argument function that returns a fixed log message saying the cache is complete and all
 * prefetching is skipped.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheCompleteLog extends LambdaBase implements Function0 {
    public static final int arity = 0;

    static {
        new CacheCompleteLog();
    }

    public CacheCompleteLog() {
        super(0);
    }

    public final Object invoke() {
        return "cache complete，skip all prefetch";
    }
}
