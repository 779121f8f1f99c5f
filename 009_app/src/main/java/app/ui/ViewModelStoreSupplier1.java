/*
 * Returns the view model store of the owner resolved from the lazy value. The owner is resolved on
 * each invocation, so nothing is looked up at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier1 implements Function0<ViewModelStore> {
    public final LazyValue host;

    public ViewModelStoreSupplier1(LazyValue lazyValue) {
        host = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return ViewModelLazyFactory.resolveOwner(host).viewModelStore;
    }
}
