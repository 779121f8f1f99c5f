/*
 * Resolves the activity behind the host's context, then asks that activity's assembler provider
 * for the scope keyed by the activity itself.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextActivityScopeResolverAlt extends LambdaBase implements Function0 {
    public final CellHost owner;

    public ContextActivityScopeResolverAlt(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        _02J7 activity = HostResolver.activityOf(this.owner.getContext());
        return AssemblerProvider.forActivity(activity).scopeOf(activity);
    }
}
