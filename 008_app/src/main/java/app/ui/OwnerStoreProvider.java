/*
 * Returns the ViewModelStore of the owner that OwnerResolver.resolveOwner obtains from the lazy
 * value, resolving it on each call and not at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final LazyValue owner;

    public OwnerStoreProvider(LazyValue lazyValue) {
        this.owner = lazyValue;
        super(0);
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStoreOwner resolved = OwnerResolver.resolveOwner(owner);
        ViewModelStore store = resolved.getViewModelStore();
        return store;
    }
}
