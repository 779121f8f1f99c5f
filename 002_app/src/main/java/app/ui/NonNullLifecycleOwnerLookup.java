/*
 * Returns the host's current lifecycle owner and rejects null with IllegalArgumentException.
 * ViewModelResolver takes this lookup, so its factory receives a non-null owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwnerLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public NonNullLifecycleOwnerLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        LifecycleOwner lifecycleOwner = this.host.getCurrentLifeCycleOwner();
        // A null owner throws IllegalArgumentException here, unlike the AssemHost checks in the
        // other lookups, which throw IllegalStateException.
        if(lifecycleOwner == null) {
            "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }

        return lifecycleOwner;
    }
}
