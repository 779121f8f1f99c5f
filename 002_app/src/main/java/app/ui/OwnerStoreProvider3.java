/*
 * Supplies the ViewModelStore of the fragment resolved from the host's current lifecycle owner,
 * which scopes view models to that fragment.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreProvider3 extends LambdaBase implements Function0 {
    public final CellHost owner;

    public OwnerStoreProvider3(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        return HostResolver.fragmentOf(this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
