/*
 * Reads the builder's values field on each call and returns null when no builder was given.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NullableHolderValueFunction extends Lambda implements Function0 {
    public final ParamBuilder paramBuilder;

    public NullableHolderValueFunction(ParamBuilder paramBuilder) {
        super(0);
        this.paramBuilder = paramBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ParamBuilder builder = this.paramBuilder;
        // This guard turns a missing builder into a null result rather than an exception.
        if (builder != null) {
            return builder.values;
        }
        return null;
    }
}
