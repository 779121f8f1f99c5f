/*
 * Produces a new, empty ConcurrentHashMap on each invoke. InteractLazyHolder passes it to
 * LazyFactory.create as the initializer of its concurrentMap value.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory3 extends LambdaBase implements Function0 {
    public ConcurrentMapFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
