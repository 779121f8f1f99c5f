/*
 * Resolves the activity from the host's Context rather than its lifecycle owner, then returns
 * FragmentUtils.getContextViewModel for it, with null as the second argument.
 */
package app.ui;

import h64.ActivityResolver;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelProvider extends _02pH implements Function0 {
    public final CellHost host;

    public ContextViewModelProvider(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.getContextViewModel(ActivityResolver.fromContext(host.getContext()), null);
    }
}
