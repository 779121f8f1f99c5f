/*
 * Deferred lookup that returns the component's current lifecycle owner, checked when called. A
 * null owner is rejected with IllegalArgumentException, so anything consuming the result can rely
 * on a non-null LifecycleOwner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwnerLookupB extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public CustomLifecycleOwnerLookupB(ComponentOwner componentOwner) {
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
