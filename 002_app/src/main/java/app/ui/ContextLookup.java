/*
 * Returns the activity that HostLookup finds for the host's context, looked up again on every
 * call, so it follows the host's current context.
 */
package app.ui;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.activityOf(this.host.getContext());
    }
}
