/*
 * Returns the default ViewModelProvider factory of the host's current lifecycle owner, which must
 * be an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryA extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public OwnerViewModelFactoryA(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // A null or non-AssemHost owner throws IllegalStateException with "Check failed." here,
        // which guards the cast on the return line.
        if (!(this.$host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return ((AssemHost) this.$host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
