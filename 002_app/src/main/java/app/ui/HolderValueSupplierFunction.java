/*
 * Supplier that reads the builder's values field on each call, so it sees later changes to that
 * field.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderValueSupplierFunction extends Lambda implements Function0 {
    public final ParamBuilder paramBuilder;

    public HolderValueSupplierFunction(ParamBuilder paramBuilder) {
        super(0);
        this.paramBuilder = paramBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null builder throws NullPointerException here.
        return this.paramBuilder.values;
    }
}
