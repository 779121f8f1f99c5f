/*
 * Returns the view-model store of the owner resolved from the lazy value on each call.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreProvider extends LambdaBase implements Function0<ViewModelStore> {
    public final LazyValue owner;

    @Override
    public Object invoke() {
        // View models kept in this store share the resolved owner's lifetime, and the owner is
        // looked up only when a store is requested.
        ViewModelStore viewModelStore = OwnerResolver.resolveOwner(this.owner).getViewModelStore();
        return viewModelStore;
    }

    public OwnerViewModelStoreProvider(LazyValue owner) {
        super(0);
        this.owner = owner;
    }
}
