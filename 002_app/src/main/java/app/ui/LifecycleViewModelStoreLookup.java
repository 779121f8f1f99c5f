/*
 * Returns the ViewModelStore of the host's current lifecycle owner. The owner must be an
 * AssemHost; otherwise IllegalStateException with "Check failed." is thrown before any cast.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelStoreLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleViewModelStoreLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        if(!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }

        return ((AssemHost)this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
