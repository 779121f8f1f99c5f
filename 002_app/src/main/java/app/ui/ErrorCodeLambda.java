/*
 * Function that turns one result code into a cashier failure. An input of 6 reports onFail(8) to
 * the wrapped callback, any other code does nothing, Unit is always returned, and a non-Number
 * argument throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCodeLambda extends LambdaBase implements Function1 {
    public final CashierCallback callback;

    public ErrorCodeLambda(CashierCallbackImpl callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        if (((Number) p1).intValue() == 6) {
            this.callback.onFail(8);
        }
        return Unit.INSTANCE;
    }
}
