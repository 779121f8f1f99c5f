/*
 * Builds an OwnerScope for the fragment that HostLookup derives from the host's current lifecycle
 * owner, passing null as the second argument of FragmentUtils2.scopeOfFragment.
 */
package app.ui;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostViewModelHelperB extends LambdaBase implements Function0<OwnerScope> {
    public final ComponentOwner host;

    public HostViewModelHelperB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final OwnerScope invoke() {
        return FragmentUtils2.scopeOfFragment(HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner()), null);
    }
}
