/*
 * Returns the host's current lifecycle owner, but only when it is an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class StrictLifecycleOwner extends Lambda implements Function0<LifecycleOwner> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        // Any other owner, null included, raises IllegalStateException with "Check failed." before
        // the owner is returned.
        if (!(this.$host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.$host.getCurrentLifeCycleOwner();
    }

    public StrictLifecycleOwner(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
