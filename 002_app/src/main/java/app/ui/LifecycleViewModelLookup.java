/*
 * On each call, derives the fragment from the host's current lifecycle owner and returns the
 * fragment-scoped view model that FragmentUtils2 provides for it, passing null as the second
 * argument.
 */
package app.ui;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleViewModelLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.getFragmentViewModel(HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner()), null);
    }
}
