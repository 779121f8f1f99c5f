/*
 * Hands back the host's current lifecycle owner only when it is an AssemHost; any other value
 * makes invoke throw IllegalStateException("Check failed.").
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerLifecycleCast extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerLifecycleCast(ComponentOwner host) {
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
