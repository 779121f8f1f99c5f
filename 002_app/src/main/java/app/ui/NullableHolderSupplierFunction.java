/*
 * Returns the builder's values field when invoked, or null if the builder given at construction
 * was null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NullableHolderSupplierFunction extends Lambda implements Function0 {
    public final ParamBuilder paramBuilder;

    public NullableHolderSupplierFunction(ParamBuilder paramBuilder) {
        super(0);
        this.paramBuilder = paramBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ParamBuilder builder = this.paramBuilder;
        // This check makes a null builder yield null instead of a NullPointerException.
        if (builder != null) {
            return builder.values;
        }
        return null;
    }
}
