/*
 * Returns the value field of the params that AssemVMLazyFactory derives from the held LazyValue,
 * read when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsValueReaderAlt implements Function0 {
    public final LazyValue lazyValue;

    public ParamsValueReaderAlt(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.paramsOf(this.lazyValue).value;
    }
}
