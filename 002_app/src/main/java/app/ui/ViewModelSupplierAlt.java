/*
 * On every invoke, converts the cell host's current lifecycle owner to a fragment and hands it to
 * FragmentUtils2.getViewModelHost with null as the second argument.
 */
package app.ui;

import lifecycle.LifecycleOwners;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplierAlt extends Lambda implements Function0<Object> {
    public final CellHost cellOwner;

    @Override
    public Object invoke() {
        return FragmentUtils2.getViewModelHost(LifecycleOwners.asFragment(cellOwner.getCurrentLifeCycleOwner()), null);
    }

    public ViewModelSupplierAlt(CellHost cellOwner) {
        super(0);
        this.cellOwner = cellOwner;
    }
}
