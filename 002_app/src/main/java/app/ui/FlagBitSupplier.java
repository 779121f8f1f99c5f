/*
 * Supplies true when the lowest bit of FeatureFlags12.flags() is set; for example flags 5 gives
 * true, 4 false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagBitSupplier extends FunctionBase implements Function0<Object> {

    public FlagBitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf((FeatureFlags12.flags() & 1) == 1);
    }
}
