/*
 * Returns the host's current lifecycle owner, refusing null with an IllegalArgumentException whose
 * message names the VMScope.Custom case.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullOwnerProvider2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public NonNullOwnerProvider2(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Read once into a local, so the value checked for null is the same object that is
        // returned.
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        if (currentLifeCycleOwner == null) {
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString());
        }
        return currentLifeCycleOwner;
    }
}
