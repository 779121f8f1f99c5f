/*
 * Verifies that the host's current lifecycle owner is an AssemHost, throwing
 * IllegalStateException("Check failed.") otherwise, and then returns that owner as read again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerLifecycleGetter2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerLifecycleGetter2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.host.getCurrentLifeCycleOwner();
    }
}
