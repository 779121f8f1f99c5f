/*
 * Function0 that returns the boxed Long -2 on every call, not an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MinusTwoLongSupplierB extends LambdaBase implements Function0 {
    public MinusTwoLongSupplierB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return -2L;
    }
}
