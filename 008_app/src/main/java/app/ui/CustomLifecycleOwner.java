/*
 * Returns the host's current lifecycle owner unchanged, for the custom view model scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwner extends Lambda implements Function0<LifecycleOwner> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.$host.getCurrentLifeCycleOwner();
        // A null owner is rejected with IllegalArgumentException instead of being passed on, so
        // callers always receive a non-null owner.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }

    public CustomLifecycleOwner(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
