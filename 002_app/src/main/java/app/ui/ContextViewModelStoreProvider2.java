/*
 * Returns the ViewModelStore of the activity that ActivityResolver.fromContext finds for the
 * host's Context, resolving it anew on every invoke.
 */
package app.ui;

import h64.ActivityResolver;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreProvider2 extends _02pH implements Function0 {
    public final CellHost host;

    public ContextViewModelStoreProvider2(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityResolver.fromContext(host.getContext()).getViewModelStore();
    }
}
