/*
 * Returns the host's current lifecycle owner whenever one exists; a null owner raises
 * IllegalArgumentException saying VMScope.Custom does not allow a null lifecycleOwner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerNonNull extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleOwnerNonNull(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        // A single read feeds both the null check and the return value, so the two cannot
        // disagree.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
