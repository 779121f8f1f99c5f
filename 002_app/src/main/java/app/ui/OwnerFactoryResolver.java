/*
 * Returns the AssemHost owner's default ViewModelProvider factory; an owner of any other type,
 * including null, makes the call throw IllegalStateException("Check failed.").
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryResolver extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerFactoryResolver(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
