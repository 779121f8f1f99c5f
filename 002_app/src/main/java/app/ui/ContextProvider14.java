/*
 * Supplies the activity resolved from the host's context, looked up again on each call rather than
 * stored.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextProvider14 extends LambdaBase implements Function0 {
    public final CellHost owner;

    public ContextProvider14(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        return HostResolver.activityOf(this.owner.getContext());
    }
}
