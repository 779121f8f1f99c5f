/*
 * Function0 that returns the boxed Integer -2 on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MinusTwoIntSupplier extends LambdaBase implements Function0 {
    public MinusTwoIntSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return -2;
    }
}
