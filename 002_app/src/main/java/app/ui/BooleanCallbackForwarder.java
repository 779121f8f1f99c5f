/*
 * Function1 that passes its argument to a stored callback when one is set and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackForwarder extends LambdaBase implements Function1 {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invoke(Object used) {
        Function1<Boolean, Unit> function = this.callback;
        // With no callback stored, invoke does nothing except return Unit.
        if (function != null) {
            ((Function1) function).invoke(used);
        }
        return Unit.INSTANCE;
    }

    public BooleanCallbackForwarder(NoOpUnitLambda callback) {
        // super(1) records the function's arity of one.
        super(1);
        this.callback = callback;
    }
}
