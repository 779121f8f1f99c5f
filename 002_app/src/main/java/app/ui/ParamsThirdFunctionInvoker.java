/*
 * Takes the factoryProducer from the params AssemVMLazyFactory derives from the held LazyValue and
 * returns its result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsThirdFunctionInvoker implements Function0 {
    public final LazyValue lazyValue;

    public ParamsThirdFunctionInvoker(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        Function0<VMFactory> function = AssemVMLazyFactory.paramsOf(this.lazyValue).factoryProducer;
        // An unset factoryProducer gives null, so callers must handle a missing VMFactory.
        if (function != null) {
            return function.invoke();
        }
        return null;
    }
}
