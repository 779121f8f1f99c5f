/*
 * Supplies the host's current lifecycle owner for a custom view-model scope, where a missing owner
 * is not allowed.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullOwnerProvider extends LambdaBase implements Function0 {
    public final CellHost owner;

    public NonNullOwnerProvider(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.owner.getCurrentLifeCycleOwner();
        // The owner is read once and returned as is; when it is null, IllegalArgumentException is
        // thrown with the explanatory message instead.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
