/*
 * Invokes the optional creation-extras supplier from the holder's parameters and returns its
 * result; when no supplier is set, the result is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamHolderInvoker implements Function0 {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        Function0<CreationExtras2> function0 = ViewModelLazyFactory.paramsOf(this.holder).extras;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }

    public ParamHolderInvoker(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
