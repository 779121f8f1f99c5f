/*
 * Deferred lookup for the ViewModelStore of the component's current lifecycle owner. It throws
 * IllegalStateException unless that owner is an AssemHost when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreLookupB extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerStoreLookupB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
