/*
 * Returns the host's current lifecycle owner only if it is an AssemHost. A null owner, or an owner
 * of any other type, throws IllegalStateException with "Check failed.".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleOwnerLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        if(!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }

        return this.host.getCurrentLifeCycleOwner();
    }
}
