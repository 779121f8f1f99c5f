/*
 * Zero-argument supplier that returns the constant 15 on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultLimitSupplier extends LambdaBase implements Function0<Integer> {
    public DefaultLimitSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 15;
    }
}
