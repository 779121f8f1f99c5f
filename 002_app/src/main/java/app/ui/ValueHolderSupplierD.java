/*
 * Zero-argument lambda that returns the same captured AssemComponent on each invoke, so a fixed
 * component can fill a Function0 slot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ValueHolderSupplierD extends ArityLambda implements Function0 {
    public final AssemComponent $computing;

    public ValueHolderSupplierD(AssemComponent assemComponent) {
        super(0);
        this.$computing = assemComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.$computing;
    }
}
