/*
 * Returns the activity that ActivityResolver.fromOwner resolves from the host's current lifecycle
 * owner, read when invoked rather than at construction.
 */
package app.ui;

import h64.ActivityResolver;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class HostActivityProvider extends _02pH implements Function0 {
    public final CellHost host;

    public HostActivityProvider(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityResolver.fromOwner(host.getCurrentLifeCycleOwner());
    }
}
