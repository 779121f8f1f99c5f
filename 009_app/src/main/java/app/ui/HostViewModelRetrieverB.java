/*
 * Finds the Assembler for the host's activity, which is resolved from its context; that same
 * activity both scopes AssemblerProvider and serves as the lookup key.
 */
package app.ui;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostViewModelRetrieverB extends LambdaBase implements Function0<Assembler> {
    public final ComponentOwner host;

    public HostViewModelRetrieverB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final Assembler invoke() {
        HostActivity activity = HostLookup.activityOf(this.host.getContext());
        return AssemblerProvider.of(activity).get(activity);
    }
}
