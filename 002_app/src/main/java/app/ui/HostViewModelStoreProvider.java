/*
 * Returns the ViewModelStore of the activity resolved from the host's current lifecycle owner, so
 * the store follows whichever owner is current when invoked.
 */
package app.ui;

import h64.ActivityResolver;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class HostViewModelStoreProvider extends _02pH implements Function0 {
    public final CellHost host;

    public HostViewModelStoreProvider(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityResolver.fromOwner(host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
