/*
 * Zero-argument lambda that always hands back the AssemComponent captured at construction, so a
 * fixed component can fill a Function0 slot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ValueHolderSupplierC extends ArityLambda implements Function0 {
    public final AssemComponent $computing;

    public ValueHolderSupplierC(AssemComponent assemComponent) {
        super(0);
        this.$computing = assemComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.$computing;
    }
}
