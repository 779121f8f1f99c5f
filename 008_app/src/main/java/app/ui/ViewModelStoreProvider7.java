/*
 * Returns the ViewModelStore of the owner that OwnerResolver resolves from the captured LazyValue,
 * resolving it again on each invoke.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class ViewModelStoreProvider7 extends kotlin.jvm.internal.Lambda implements Function0<ViewModelStore> {
    public final /* synthetic */ LazyValue $owner;

    public ViewModelStoreProvider7(LazyValue lazyInstance) {
        super(0);
        this.$owner = lazyInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStore invoke() {
        ViewModelStoreOwner owner = OwnerResolver.resolveOwner(this.$owner);
        // The store comes straight from the owner, so view models kept in it share that owner's
        // store lifetime.
        return owner.getViewModelStore();
    }
}
