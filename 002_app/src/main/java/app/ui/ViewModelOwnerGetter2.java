/*
 * Returns the holder's ownerProvider function itself without invoking it, leaving it to the caller
 * to decide when to call it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerGetter2 implements Function0 {
    @Override
    public final Object invoke() {
        return ViewModelLazyFactory.getHolder(this.holder).ownerProvider;
    }

    public final LazyValue holder;
    public ViewModelOwnerGetter2(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
