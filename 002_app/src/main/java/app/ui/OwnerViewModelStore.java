/*
 * Returns the ViewModelStore of the host's current lifecycle owner, which must be an AssemHost;
 * any other owner, null included, raises IllegalStateException("Check failed.").
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStore extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerViewModelStore(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read again after the check and cast directly, so the store comes from the
        // owner returned by this second call.
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
