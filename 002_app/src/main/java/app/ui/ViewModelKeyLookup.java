/*
 * Returns the value field of what AssemVMLazyFactory.resolve gives for the stored LazyValue
 * holder, resolved again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelKeyLookup implements Function0 {
    public final LazyValue holder;

    public ViewModelKeyLookup(LazyValue holder) {
        this.holder = holder;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVMLazyFactory.resolve(this.holder).value;
    }
}
