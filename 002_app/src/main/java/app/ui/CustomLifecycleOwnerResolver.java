/*
 * Resolves the host's current lifecycle owner for the custom scope and rejects a null owner with
 * IllegalArgumentException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwnerResolver extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    @Override
    public Object invoke() {
        LifecycleOwner resolvedOwner = this.host.getCurrentLifeCycleOwner();
        // A non-null owner is returned at once. The owner is read fresh on each invoke, so a
        // change in the host shows up on the next call.
        if (resolvedOwner != null) {
            return resolvedOwner;
        }
        String consistencyMessage = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.";
        consistencyMessage.toString();
        throw new IllegalArgumentException(consistencyMessage);
    }

    public CustomLifecycleOwnerResolver(ComponentOwner host) {
        super(0);
        this.host = host;
    }
}
