/*
 * Returns the ComponentOwner's current lifecycle owner for the custom view model scope and rejects
 * null: a missing owner throws an IllegalArgumentException that names VMScope.Custom.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerRequirer extends Lambda implements Function0<LifecycleOwner> {

    public final ComponentOwner $receiver;

    public LifecycleOwnerRequirer(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public LifecycleOwner invoke() {
        // Read once into a local, so the null check and the return see the same value.
        LifecycleOwner currentLifeCycleOwner = this.$receiver.getCurrentLifeCycleOwner();
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        String string = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException(string);
    }
}
