/*
 * Supplies the host's current lifecycle owner for the custom view-model scope and refuses to hand
 * out null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class HostCustomOwner extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner host;

    public HostCustomOwner(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final LifecycleOwner invoke() {
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        // A non-null owner is returned as it is, with no check on its type.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        // A null owner becomes an IllegalArgumentException carrying this message, so callers never
        // receive null.
        String str = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException(str);
    }
}
