/*
 * Supplier that returns the builder's values field as it stands when invoked, not as it was at
 * construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderValueFunction extends Lambda implements Function0 {
    public final ParamBuilder paramBuilder;

    public HolderValueFunction(ParamBuilder paramBuilder) {
        super(0);
        this.paramBuilder = paramBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null builder throws NullPointerException here.
        return this.paramBuilder.values;
    }
}
