/*
 * Passes the fragment behind the cell host's current lifecycle owner to
 * FragmentUtils2.getViewModelHost with a null second argument, on each invoke.
 */
package app.ui;

import lifecycle.LifecycleOwners;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier extends Lambda implements Function0<Object> {
    public final CellHost cellOwner;

    @Override
    public Object invoke() {
        return FragmentUtils2.getViewModelHost(LifecycleOwners.asFragment(cellOwner.getCurrentLifeCycleOwner()), null);
    }

    public ViewModelSupplier(CellHost cellOwner) {
        super(0);
        this.cellOwner = cellOwner;
    }
}
