/*
 * Deferred lookup that returns the default ViewModel provider factory of the component's current
 * lifecycle owner. A null or non-AssemHost owner when it is called throws IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryLookupC extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerFactoryLookupC(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
