/*
 * Resolves the fragment behind the host's current lifecycle owner, on every call, and passes it
 * with null as the second argument to FragmentUtils.fromFragment.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentScopeLookupAlt extends LambdaBase implements Function0 {
    public final CellHost owner;

    public FragmentScopeLookupAlt(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.fromFragment(HostResolver.fragmentOf(this.owner.getCurrentLifeCycleOwner()), null);
    }
}
