/*
 * Looks up the holder's extrasProvider and returns what calling it gives, or null when none is
 * set, so callers must handle missing extras.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelExtrasFunctionInvoker implements Function0 {
    @Override
    public final Object invoke() {
        Function0 fn = ViewModelLazyFactory.getHolder(this.holder).extrasProvider;
        return fn != null ? fn.invoke() : null;
    }

    public final LazyValue holder;
    public ViewModelExtrasFunctionInvoker(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
