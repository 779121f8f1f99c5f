/*
 * Reads secondaryValue from the params that AssemVMLazyFactory gives for the held LazyValue, at
 * the moment of each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsSecondaryReaderAlt implements Function0 {
    public final LazyValue lazyValue;

    public ParamsSecondaryReaderAlt(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.paramsOf(this.lazyValue).secondaryValue;
    }
}
