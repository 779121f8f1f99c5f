/*
 * Supplies the host's current lifecycle owner for the custom scope and refuses to return null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwnerGetter extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    @Override
    public Object invoke() {
        LifecycleOwner lifecycleOwner = this.host.getCurrentLifeCycleOwner();
        // A missing owner fails fast with IllegalArgumentException, so callers that cast and use
        // the result never receive null.
        if (lifecycleOwner == null) {
            String message = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.";
            message.toString();
            throw new IllegalArgumentException(message);
        }
        return lifecycleOwner;
    }

    public CustomLifecycleOwnerGetter(ComponentOwner host) {
        super(0);
        this.host = host;
    }
}
