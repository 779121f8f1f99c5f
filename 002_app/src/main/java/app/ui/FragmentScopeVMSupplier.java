/*
 * Finds the assembler scope for the fragment behind the cell host's current lifecycle owner,
 * reaching the assembler through that fragment's activity on each invoke.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lifecycle.LifecycleOwners;

import kotlin.jvm.functions.Function0;

public final class FragmentScopeVMSupplier extends Lambda implements Function0<Object> {
    public final CellHost cellOwner;

    @Override
    public Object invoke() {
        Fragment fragment = LifecycleOwners.asFragment(cellOwner.getCurrentLifeCycleOwner());
        FragmentActivity fragmentActivity = fragment.getActivity();
        // A fragment with no activity, as before attach or after detach, yields null instead of a
        // scope.
        if (fragmentActivity == null) {
            return null;
        }
        return AssemblerProvider.getAssembler(fragmentActivity).getScope(fragment);
    }

    public FragmentScopeVMSupplier(CellHost cellOwner) {
        super(0);
        this.cellOwner = cellOwner;
    }
}
