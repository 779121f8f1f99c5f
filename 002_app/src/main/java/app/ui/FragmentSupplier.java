/*
 * Converts the cell host's current lifecycle owner to a Fragment on each invoke, so the result
 * follows whichever owner is current.
 */
package app.ui;

import lifecycle.LifecycleOwners;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier extends Lambda implements Function0<Object> {
    public final CellHost cellOwner;

    @Override
    public Object invoke() {
        return LifecycleOwners.asFragment(cellOwner.getCurrentLifeCycleOwner());
    }

    public FragmentSupplier(CellHost cellOwner) {
        super(0);
        this.cellOwner = cellOwner;
    }
}
