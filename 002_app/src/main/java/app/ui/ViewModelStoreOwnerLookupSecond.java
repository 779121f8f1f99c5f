/*
 * Supplier that returns the ViewModelStore of the owner's current lifecycle owner. It throws
 * IllegalStateException first unless that owner, read separately for the check, is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerLookupSecond extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ViewModelStoreOwnerLookupSecond(ComponentOwner componentOwner) {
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
