/*
 * Reads the value field of a FloatValueHolder, casts it to float and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FloatFieldReader extends Lambda implements Function1 {
    public FloatFieldReader() {
        super(1);
    }

    @Override
    public final Object invoke(final Object floatValueHolder) {
        return (float) ((FloatValueHolder) floatValueHolder).value;
    }
}
