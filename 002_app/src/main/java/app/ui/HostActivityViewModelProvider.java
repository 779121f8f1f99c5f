/*
 * Resolves the activity from the host's current lifecycle owner with ActivityResolver.fromOwner,
 * then returns FragmentUtils.getActivityViewModel for it, with null as the second argument.
 */
package app.ui;

import h64.ActivityResolver;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class HostActivityViewModelProvider extends _02pH implements Function0 {
    public final CellHost host;

    public HostActivityViewModelProvider(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.getActivityViewModel(ActivityResolver.fromOwner(host.getCurrentLifeCycleOwner()), null);
    }
}
