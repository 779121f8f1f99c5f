/*
 * Returns the VMFactory made by the factoryProducer in the params of the held LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsThirdFunctionInvokerAlt implements Function0 {
    public final LazyValue lazyValue;

    public ParamsThirdFunctionInvokerAlt(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        Function0<VMFactory> function = AssemVMLazyFactory.paramsOf(this.lazyValue).factoryProducer;
        // When factoryProducer is null, null is returned and nothing else is invoked.
        if (function != null) {
            return function.invoke();
        }
        return null;
    }
}
