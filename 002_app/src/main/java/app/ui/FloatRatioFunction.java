/*
 * Zero-argument function that returns the value in RatioFlagHolder's lazy flag as a boxed float.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FloatRatioFunction extends Lambda implements Function0 {
    public FloatRatioFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) RatioFlagHolder.flagLazy.getValue()).floatValue();
    }
}
