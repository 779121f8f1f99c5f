/*
 * Deferred lookup that returns the HostActivity HostLookup finds for the component's context,
 * evaluated when called rather than at construction.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.activityOf(this.host.getContext());
    }
}
