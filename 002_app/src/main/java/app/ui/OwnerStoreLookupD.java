/*
 * Deferred lookup that returns the ViewModelStore of the component's current lifecycle owner. The
 * owner is checked on every call, and anything other than an AssemHost throws
 * IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreLookupD extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerStoreLookupD(ComponentOwner componentOwner) {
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
