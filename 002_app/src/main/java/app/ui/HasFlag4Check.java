/*
 * Function0 that reports whether bit value 4 is set in the integer held by FeatureFlag2.flags;
 * e.g. 6 gives true and 3 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HasFlag4Check extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        int flagBits = ((Number) FeatureFlag2.flags.getValue()).intValue();
        return (flagBits & 4) == 4;
    }

    public HasFlag4Check() {
        super(0);
    }
}
