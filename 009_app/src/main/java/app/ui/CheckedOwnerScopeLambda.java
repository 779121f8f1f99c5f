/*
 * Finds the AbilityHost for the holder's current lifecycle owner through AbilityLocator, but first
 * checks that the owner is an AssemHost; any other owner throws IllegalStateException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerScopeLambda extends LambdaBase implements Function0<AbilityHost> {
    public final ComponentOwner holder;

    public CheckedOwnerScopeLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        if (holder.getCurrentLifeCycleOwner() instanceof AssemHost) {
            LifecycleOwner owner = holder.getCurrentLifeCycleOwner();
            AbilityHost host = null;
            // The owner is read a second time here, so the cast is guarded again; if it is no
            // longer an AssemHost, null is returned rather than an exception.
            AssemHost assemHost = owner instanceof AssemHost ? (AssemHost) owner : null;
            if (assemHost != null) {
                host = AbilityLocator.locate(assemHost);
            }
            return host;
        }

        throw new IllegalStateException("Check failed.");
    }
}
