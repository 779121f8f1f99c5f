/*
 * Returns the ViewModelStore of the owner resolved from the lazy value, so view models are kept in
 * that owner's store and share its lifetime.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class StoreFromOwnerProvider extends _02pH implements Function0<ViewModelStore> {
    public final LazyValue ownerLazy;

    public StoreFromOwnerProvider(LazyValue lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStore invoke() {
        return OwnerResolver.getOwner(this.ownerLazy).getViewModelStore();
    }
}
