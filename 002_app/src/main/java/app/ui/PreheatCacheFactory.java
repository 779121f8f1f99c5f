/*
 * Zero-argument function that returns a new, empty PreheatCacheImpl on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreheatCacheFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new PreheatCacheImpl<>();
    }

    public PreheatCacheFactory() {
        super(0);
    }
}
