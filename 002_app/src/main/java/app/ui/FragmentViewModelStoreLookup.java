/*
 * Supplies the ViewModelStore of the fragment derived from the host's current lifecycle owner, so
 * view models obtained with it are scoped to that fragment and not to the activity.
 */
package app.ui;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentViewModelStoreLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
