/*
 * Returns the initializer field of the holder that ViewModelLazyFactory.getHolder gives for the
 * stored LazyValue, looked up fresh on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelInitializerGetter implements Function0 {
    @Override
    public final Object invoke() {
        return ViewModelLazyFactory.getHolder(this.holder).initializer;
    }

    public final LazyValue holder;
    public ViewModelInitializerGetter(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
