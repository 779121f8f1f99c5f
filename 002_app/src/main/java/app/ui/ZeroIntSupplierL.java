/*
 * No-argument function that returns the boxed Integer zero on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ZeroIntSupplierL extends FunctionBase implements Function0<Object> {

    @Override
    public final Object invoke() {
        return 0;
    }

    public ZeroIntSupplierL() {
        super(0);
    }
}
