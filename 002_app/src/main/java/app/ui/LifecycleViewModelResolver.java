/*
 * Decides which class to use for a view model. It returns the owner's mapping entry for the
 * requested class when that entry exists, and otherwise the requested class itself.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelResolver implements Function0 {
    public final LifecycleOwner owner;
    public final AssemClass vmClass;

    public LifecycleViewModelResolver(LifecycleOwner lifecycleOwner, AssemClass assemClass) {
        this.owner = lifecycleOwner;
        this.vmClass = assemClass;
    }

    @Override
    public final Object invoke() {
        // This cast requires the owner to be a VmMappingOwner; any other LifecycleOwner makes
        // invoke throw ClassCastException.
        VmMappingOwner mappingOwner = (VmMappingOwner) this.owner;
        // Prefer the view model class the owner maps this class to, if any.
        if (!mappingOwner.vmMapping.isEmpty()) {
            Object mapped = mappingOwner.vmMapping.get(this.vmClass);
            // A missing entry, or a mapped value that is not an AssemClass, falls through to
            // vmClass. An empty mapping skips the lookup altogether.
            if (mapped instanceof AssemClass && mapped != null) {
                return mapped;
            }
        }
        return this.vmClass;
    }
}
