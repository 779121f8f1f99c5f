/*
 * Deferred lookup that returns the ViewModelStore of the fragment HostLookup finds for the
 * component's current lifecycle owner. Unlike the owner-based lookups, it makes no AssemHost
 * check.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class LifecycleStoreLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleStoreLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
