/*
 * Runs the abilityHostProducer found in the params of the held LazyValue and returns the
 * AbilityHost it produces.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsLazyInvoker implements Function0 {
    public final LazyValue lazyValue;

    public ParamsLazyInvoker(LazyValue lazyValue) {
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        Function0<AbilityHost> function = AssemVMLazyFactory.paramsOf(this.lazyValue).abilityHostProducer;
        // When no producer is present, null is returned in place of an AbilityHost.
        if (function != null) {
            return function.invoke();
        }
        return null;
    }
}
