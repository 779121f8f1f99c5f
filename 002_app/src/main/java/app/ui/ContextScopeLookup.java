/*
 * Resolves the activity behind the host's context and passes it, with null as the second argument,
 * to FragmentUtils.fromActivity.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextScopeLookup extends LambdaBase implements Function0 {
    public final CellHost owner;

    public ContextScopeLookup(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.fromActivity(HostResolver.activityOf(this.owner.getContext()), null);
    }
}
