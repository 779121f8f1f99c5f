/*
 * Invokes the optional default-arguments supplier from the holder's parameters and returns its
 * result; when no supplier is set, the result is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamHolderLazyInvoker implements Function0 {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        Function0<DefaultArgs> function0 = ViewModelLazyFactory.paramsOf(this.holder).defaultArgs;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }

    public ParamHolderLazyInvoker(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
