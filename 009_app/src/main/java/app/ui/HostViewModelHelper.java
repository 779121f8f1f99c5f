/*
 * Builds an OwnerScope for the activity that HostLookup finds from the host's context, passing
 * null as the second argument of FragmentUtils2.scopeOfActivity.
 */
package app.ui;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostViewModelHelper extends LambdaBase implements Function0<OwnerScope> {
    public final ComponentOwner host;

    public HostViewModelHelper(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final OwnerScope invoke() {
        return FragmentUtils2.scopeOfActivity(HostLookup.activityOf(this.host.getContext()), null);
    }
}
