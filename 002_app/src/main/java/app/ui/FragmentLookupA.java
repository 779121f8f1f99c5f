/*
 * Deferred lookup that returns the fragment HostLookup finds for the component's current lifecycle
 * owner, resolved again each time it is invoked.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class FragmentLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner());
    }
}
