/*
 * Looks up storeProducer in the params of the held LazyValue and returns the VMStore it produces.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsFunctionInvokerAlt implements Function0 {
    public final LazyValue lazyValue;

    public ParamsFunctionInvokerAlt(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        Function0<VMStore> function = AssemVMLazyFactory.paramsOf(this.lazyValue).storeProducer;
        // A missing storeProducer results in null, not an exception.
        if (function != null) {
            return function.invoke();
        }
        return null;
    }
}
