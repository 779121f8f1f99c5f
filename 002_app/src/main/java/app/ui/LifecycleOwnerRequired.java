/*
 * Returns the host's current lifecycle owner and refuses a null one: with no owner, it throws
 * IllegalArgumentException whose message says VMScope.Custom cannot use a null lifecycleOwner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerRequired extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleOwnerRequired(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        // The owner is read only once, so the value checked for null is the same one that is
        // returned.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
