/*
 * Invokes the abilityHostProducer taken from the params of the held LazyValue and returns its
 * AbilityHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsLazyInvokerAlt implements Function0 {
    public final LazyValue lazyValue;

    public ParamsLazyInvokerAlt(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        Function0<AbilityHost> function = AssemVMLazyFactory.paramsOf(this.lazyValue).abilityHostProducer;
        // When there is no producer, the result is null rather than an AbilityHost.
        if (function != null) {
            return function.invoke();
        }
        return null;
    }
}
