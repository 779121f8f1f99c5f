/*
 * Returns the default ViewModelProvider factory of the host's current lifecycle owner after
 * checking that it is an AssemHost; otherwise it throws IllegalStateException("Check failed.").
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactory2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerViewModelFactory2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The cast relies on the owner read here being the same AssemHost that passed the check
        // one line earlier.
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
