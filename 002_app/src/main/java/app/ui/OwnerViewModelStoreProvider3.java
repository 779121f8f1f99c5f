/*
 * Returns the view model store of the host's current lifecycle owner once it is confirmed to be an
 * AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreProvider3 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerViewModelStoreProvider3(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Null and any other owner type fail this test, giving IllegalStateException before the
        // cast below.
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is fetched again, so the cast depends on it not changing between the two
        // reads.
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
