/*
 * Supplier of the ViewModelStore of the owner's current lifecycle owner, which must be an
 * AssemHost. Anything else, null included, throws IllegalStateException before the store is read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ViewModelStoreOwnerLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
