/*
 * Returns the host's current lifecycle owner and rejects a null one, for the custom view model
 * scope, which needs a real owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwnerProvider extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner host;

    public CustomLifecycleOwnerProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }

    @Override
    public Object invoke() {
        LifecycleOwner value = this.host.getCurrentLifeCycleOwner();
        // Throwing IllegalArgumentException here reports a missing owner at the point of lookup
        // rather than later.
        if (value == null) {
            String lazyMessage = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.";
            lazyMessage.toString();
            throw new IllegalArgumentException(lazyMessage);
        }
        return value;
    }
}
