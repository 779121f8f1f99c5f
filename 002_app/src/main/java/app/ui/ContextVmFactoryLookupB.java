/*
 * Resolves the host's Context to a HostActivity and returns what that activity's AssemblerProvider
 * looks up for the activity itself, which serves as both provider scope and lookup key.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextVmFactoryLookupB extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public ContextVmFactoryLookupB(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HostActivity activity = HostResolver.toActivity(this.$host.getContext());
        return AssemblerProvider.of(activity).lookup(activity);
    }
}
