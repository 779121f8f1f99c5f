/*
 * Returns the activity that ActivityResolver.fromContext resolves from the host's Context, looked
 * up again on each invoke.
 */
package app.ui;

import h64.ActivityResolver;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ContextProvider12 extends _02pH implements Function0 {
    public final CellHost host;

    public ContextProvider12(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityResolver.fromContext(host.getContext());
    }
}
