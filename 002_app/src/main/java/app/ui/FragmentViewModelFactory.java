/*
 * Resolves the fragment behind the host's current lifecycle owner when invoked and returns
 * FragmentUtils2.forFragment for it, with null as the second argument.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactory extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentViewModelFactory(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentUtils2.forFragment(HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()), null);
    }
}
