/*
 * Zero-argument function that returns the value in ScaleFlagHolder's lazy flag as a boxed float.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FloatScaleFunction extends Lambda implements Function0 {
    public FloatScaleFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) ScaleFlagHolder.flagLazy.getValue()).floatValue();
    }
}
