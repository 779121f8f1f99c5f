/*
 * Invokes the optional ability-host supplier from the holder's parameters and returns what it
 * yields; when that supplier is absent, null is returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamHolderOptionalInvoker implements Function0 {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        Function0<AbilityHost> function0 = ViewModelLazyFactory.paramsOf(this.holder).abilityHost;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }

    public ParamHolderOptionalInvoker(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
