/*
 * Looks up the holder's factoryProvider and returns what calling it gives, or null when none is
 * set, so callers must handle a null factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryFunctionInvoker implements Function0 {
    @Override
    public final Object invoke() {
        Function0 fn = ViewModelLazyFactory.getHolder(this.holder).factoryProvider;
        return fn != null ? fn.invoke() : null;
    }

    public final LazyValue holder;
    public ViewModelFactoryFunctionInvoker(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
