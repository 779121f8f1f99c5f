/*
 * Returns the secondaryValue field of the params that AssemVMLazyFactory produces for the held
 * LazyValue, read each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsSecondaryReader implements Function0 {
    public final LazyValue lazyValue;

    public ParamsSecondaryReader(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        return AssemVMLazyFactory.paramsOf(this.lazyValue).secondaryValue;
    }
}
