/*
 * Zero-argument lambda that always yields the captured AssemComponent unchanged, so a fixed
 * component can fill a Function0 slot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ValueHolderSupplierG extends ArityLambda implements Function0 {
    public final AssemComponent $computing;

    public ValueHolderSupplierG(AssemComponent assemComponent) {
        super(0);
        this.$computing = assemComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.$computing;
    }
}
