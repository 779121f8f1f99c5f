/*
 * Supplier that checks the owner's current lifecycle owner is an AssemHost, throwing
 * IllegalStateException if not. It then re-reads the owner and returns that host's default
 * ViewModelProvider factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactoryLookupSecond extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ProviderFactoryLookupSecond(ComponentOwner componentOwner) {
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
