/*
 * Returns the host's current lifecycle owner after checking that it is an AssemHost; any other
 * owner, null included, throws IllegalStateException "Check failed."
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerProvider2 extends _02pH implements Function0 {
    public final CellHost host;

    public LifecycleOwnerProvider2(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.host.getCurrentLifeCycleOwner();
    }
}
