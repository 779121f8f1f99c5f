/*
 * Function0 that returns the boxed Long 0 on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ZeroLongSupplierC extends LambdaBase implements Function0 {
    public ZeroLongSupplierC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 0L;
    }
}
