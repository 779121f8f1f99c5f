/*
 * Returns the AssemClass captured at construction, the same reference every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierSecond extends LambdaBase implements Function0 {
    /**
     * Null is possible if constructed so; invoke passes it through unchanged.
     */
    public final AssemClass value;

    public ValueSupplierSecond(final AssemClass assemClassVar) {
        super(0);
        this.value = assemClassVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.value;
    }
}
