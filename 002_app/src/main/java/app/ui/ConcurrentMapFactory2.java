/*
 * Builds the empty ConcurrentHashMap that ApiProvider.mapLazy holds when apiCacheFlag is negative,
 * so the map is created only on first request.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory2 extends LambdaBase implements Function0 {

    public ConcurrentMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
