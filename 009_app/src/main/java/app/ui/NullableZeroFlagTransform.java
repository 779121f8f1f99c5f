/*
 * Function that replaces any FlagState with one computed from the captured Integer: for example
 * null or 5 gives false, and 0 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NullableZeroFlagTransform extends LambdaBase implements Function1<FlagState, FlagState> {
    public final Integer value;

    public NullableZeroFlagTransform(Integer value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        // true only when the value is non-null and zero
        Integer i = value;
        boolean isZero = i != null && i.intValue() == 0;
        // Throws NullPointerException for a null input.
        input.getClass();
        return new FlagState(isZero);
    }
}
