/*
 * Gets the storeProducer from the params of the held LazyValue and invokes it to build a VMStore.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsFirstFunctionInvoker implements Function0 {
    public final LazyValue lazyValue;

    public ParamsFirstFunctionInvoker(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        Function0<VMStore> function = AssemVMLazyFactory.paramsOf(this.lazyValue).storeProducer;
        // When no storeProducer was set, the result is null instead of a VMStore.
        if (function != null) {
            return function.invoke();
        }
        return null;
    }
}
