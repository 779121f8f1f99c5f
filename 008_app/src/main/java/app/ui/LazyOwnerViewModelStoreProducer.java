/*
 * Returns the view model store of the lazily resolved owner, so view models obtained through it
 * are kept in that owner's store, which need not be the calling fragment's.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class LazyOwnerViewModelStoreProducer extends Lambda implements Function0<ViewModelStore> {
    public final Lazy<ViewModelStoreOwner> owner;

    public LazyOwnerViewModelStoreProducer(Lazy<ViewModelStoreOwner> lazyOwner) {
        super(0);
        this.owner = lazyOwner;
    }

    @Override
    public ViewModelStore invoke() {
        return FragmentViewModelLazyKt.viewModels$lambda$1(this.owner).getViewModelStore();
    }
}
