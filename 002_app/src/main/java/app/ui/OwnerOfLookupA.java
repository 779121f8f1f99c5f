/*
 * Deferred lookup that returns the component's current lifecycle owner, typed as AssemHost. If
 * that owner is null or not an AssemHost, it throws IllegalStateException instead.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerOfLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerOfLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return (AssemHost) this.host.getCurrentLifeCycleOwner();
    }
}
