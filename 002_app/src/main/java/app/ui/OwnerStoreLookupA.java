/*
 * Deferred lookup that returns the ViewModelStore of the component's current lifecycle owner. That
 * owner must be an AssemHost when called; otherwise IllegalStateException with the message "Check
 * failed." is thrown.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerStoreLookupA(ComponentOwner componentOwner) {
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
