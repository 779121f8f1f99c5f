/*
 * Function0 that returns the boxed Integer 0 on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ZeroIntSupplier extends LambdaBase implements Function0 {
    public ZeroIntSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 0;
    }
}
