/*
 * Looks up the holder's storeProvider and returns what calling it gives, or null when none is set,
 * so callers must handle a missing store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreFunctionInvoker implements Function0 {
    @Override
    public final Object invoke() {
        Function0 fn = ViewModelLazyFactory.getHolder(this.holder).storeProvider;
        return fn != null ? fn.invoke() : null;
    }

    public final LazyValue holder;
    public ViewModelStoreFunctionInvoker(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
