/*
 * Returns the default view model provider factory of the host's current lifecycle owner, which
 * must be an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryCastProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerFactoryCastProvider(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // A null owner also fails instanceof, so a missing owner and a non-AssemHost owner both
        // end in IllegalStateException rather than a ClassCastException.
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read a second time here, and the cast relies on it still being an
        // AssemHost.
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
