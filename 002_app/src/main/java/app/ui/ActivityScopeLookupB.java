/*
 * Deferred lookup that resolves the HostActivity for the component's context and returns the
 * result of calling forOwner with that activity on AssemblerProvider.get for it.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeLookupB extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ActivityScopeLookupB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HostActivity activity = HostLookup.activityOf(this.host.getContext());
        return AssemblerProvider.get(activity).forOwner(activity);
    }
}
