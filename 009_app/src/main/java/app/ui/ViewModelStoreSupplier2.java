/*
 * On each call, resolves the owner of the held LazyValue through LazyOwnerResolver and returns
 * that owner's viewModelStore field.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier2 implements Function0<ViewModelStore> {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        return LazyOwnerResolver.resolve(this.holder).viewModelStore;
    }

    public ViewModelStoreSupplier2(LazyValue holder) {
        this.holder = holder;
    }
}
