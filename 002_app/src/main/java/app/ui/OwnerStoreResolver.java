/*
 * Checks that the host's current lifecycle owner is an AssemHost, throwing
 * IllegalStateException("Check failed.") if not, and then returns that owner's ViewModelStore.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreResolver extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerStoreResolver(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
