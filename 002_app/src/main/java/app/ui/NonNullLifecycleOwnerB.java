/*
 * Returns the host's current lifecycle owner unchanged and rejects null; ResolvedLifecycleScopeB
 * takes this lambda as the owner supplier for its factory.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwnerB extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public NonNullLifecycleOwnerB(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.$host.getCurrentLifeCycleOwner();
        // Any non-null owner passes, whether or not it is an AssemHost.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        // A null owner ends in IllegalArgumentException, unlike the IllegalStateException thrown
        // by the AssemHost checks.
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString());
    }
}
