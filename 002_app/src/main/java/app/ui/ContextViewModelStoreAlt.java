/*
 * Supplies the ViewModelStore of the activity resolved from the host's context, which scopes view
 * models to that activity.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreAlt extends LambdaBase implements Function0 {
    public final CellHost owner;

    public ContextViewModelStoreAlt(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        return HostResolver.activityOf(this.owner.getContext()).getViewModelStore();
    }
}
