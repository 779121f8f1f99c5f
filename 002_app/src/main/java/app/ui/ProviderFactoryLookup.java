/*
 * Supplier of the default ViewModelProvider factory from the owner's current lifecycle owner. That
 * owner must be an AssemHost or IllegalStateException is thrown, and it is read again after the
 * check.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactoryLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ProviderFactoryLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.owner.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
