/*
 * Returns the second value of the parameters that ViewModelLazyFactory.paramsOf extracts from the
 * lazy holder, read on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamHolderSecondProviderAlt implements Function0<Object> {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        return ViewModelLazyFactory.paramsOf(this.holder).second;
    }

    public ParamHolderSecondProviderAlt(LazyValue lazyValue) {
        this.holder = lazyValue;
    }
}
