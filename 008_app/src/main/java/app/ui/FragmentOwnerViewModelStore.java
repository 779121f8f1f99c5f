/*
 * Returns the ViewModelStore of the owner that OwnerResolver.resolve yields from the lazy value.
 * The owner is resolved at each invoke rather than at construction, so it can come into being
 * after this object.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerViewModelStore extends LambdaBase implements Function0<ViewModelStore> {
    public final LazyValue owner;

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = OwnerResolver.resolve(owner);
        return storeOwner.getViewModelStore();
    }

    public FragmentOwnerViewModelStore(LazyValue owner) {
        super(0);
        this.owner = owner;
    }
}
