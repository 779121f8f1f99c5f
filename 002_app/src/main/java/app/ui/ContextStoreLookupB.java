/*
 * Deferred lookup that returns the ViewModelStore of the activity HostLookup resolves from the
 * component's context, looked up afresh on each invocation.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextStoreLookupB extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextStoreLookupB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.activityOf(this.host.getContext()).getViewModelStore();
    }
}
