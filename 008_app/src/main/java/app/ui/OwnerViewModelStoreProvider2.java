/*
 * Function0 that resolves the lazily held owner on each call and returns its ViewModelStore, so
 * view models created through it live in that owner's store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * OwnerViewModelStoreProvider2 - Provides the owner's view model store.
 */
public final class OwnerViewModelStoreProvider2 extends Lambda implements Function0<ViewModelStore> {
    public final LazyValue owner;
    public OwnerViewModelStoreProvider2(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner ownerInstance = OwnerResolver.resolveOwner(owner);
        // The store is fetched on every call, so it follows whichever owner resolveOwner yields at
        // that time.
        ViewModelStore viewModelStore = ownerInstance.getViewModelStore();
        return viewModelStore;
    }


}
