/*
 * Deferred lookup that returns the component's current lifecycle owner for a custom scope. It
 * fails fast with IllegalArgumentException when that owner is null, so callers never receive a
 * null owner, and it runs again on every invoke.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwnerLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public CustomLifecycleOwnerLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
