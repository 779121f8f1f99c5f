/*
 * Runs the wrapped no-argument action, discards whatever it returns, and answers Unit.INSTANCE
 * when it completes; an exception from the action propagates.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionWrapper extends LambdaBase implements Function0 {
    public final Function0 action;

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public UnitActionWrapper(Function0 function0) {
        super(0);
        this.action = function0;
    }
}
