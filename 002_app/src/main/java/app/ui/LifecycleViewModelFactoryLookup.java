/*
 * Requires the host's current lifecycle owner to be an AssemHost, throwing IllegalStateException
 * otherwise, and returns that host's default view model provider factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelFactoryLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleViewModelFactoryLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The owner is fetched twice, once for the check and once for the cast, so both calls must
        // yield the same object.
        if(!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }

        return ((AssemHost)this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
