/*
 * Returns the host's current lifecycle owner only when it is an AssemHost; otherwise, null
 * included, it throws IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedLifecycleOwnerA extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public CheckedLifecycleOwnerA(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (this.$host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The value returned comes from a second call to getCurrentLifeCycleOwner, not the one
            // just tested.
            return this.$host.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
