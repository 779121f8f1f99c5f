/*
 * Function0 that returns the constant given at construction, boxed as an Integer, on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntConstantSupplier extends LambdaBase implements Function0 {
    public final int value;

    public IntConstantSupplier(int value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(value);
    }
}
