/*
 * Returns the result of FragmentUtils2.forFragment for the fragment behind the host's current
 * lifecycle owner, passing null as the second argument and resolving the fragment again on every
 * call.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentViewModelProvider(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentUtils2.forFragment(HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()), null);
    }
}
