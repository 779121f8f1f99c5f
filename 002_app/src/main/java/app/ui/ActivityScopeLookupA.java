/*
 * Deferred lookup that resolves the HostActivity from the component's context. It then calls
 * forOwner with that same activity on the object AssemblerProvider.get returns for it.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ActivityScopeLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HostActivity activity = HostLookup.activityOf(this.host.getContext());
        return AssemblerProvider.get(activity).forOwner(activity);
    }
}
