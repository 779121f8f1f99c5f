/*
 * Fetches the ViewModelStore of the fragment behind the cell host's current lifecycle owner,
 * looking up the owner again on each invoke.
 */
package app.ui;

import lifecycle.LifecycleOwners;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier extends Lambda implements Function0<Object> {
    public final CellHost cellOwner;

    @Override
    public Object invoke() {
        return LifecycleOwners.asFragment(cellOwner.getCurrentLifeCycleOwner()).getViewModelStore();
    }

    public ViewModelStoreSupplier(CellHost cellOwner) {
        super(0);
        this.cellOwner = cellOwner;
    }
}
