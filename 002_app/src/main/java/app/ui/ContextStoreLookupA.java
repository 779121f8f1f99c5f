/*
 * Deferred lookup that returns the ViewModelStore of the activity HostLookup finds for the
 * component's context. The activity is resolved again on every call.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextStoreLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextStoreLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.activityOf(this.host.getContext()).getViewModelStore();
    }
}
