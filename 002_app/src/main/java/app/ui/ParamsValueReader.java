/*
 * Reads the value field of the params that AssemVMLazyFactory derives from the held LazyValue,
 * doing so at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsValueReader implements Function0 {
    public final LazyValue lazyValue;

    public ParamsValueReader(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.paramsOf(this.lazyValue).value;
    }
}
