/*
 * Returns the ViewModelStore of the host's current lifecycle owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreProvider3 extends LambdaBase implements Function0 {
    public final CellHost owner;

    public StoreProvider3(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        // The owner has to be an AssemHost; any other owner, null included, throws
        // IllegalStateException.
        if (this.owner.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
        }
        throw new IllegalStateException("Check failed.");
    }
}
