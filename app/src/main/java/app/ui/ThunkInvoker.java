/*
 * Adapts a Function0 so that calling it runs the wrapped action, drops whatever that action
 * returned, and returns Unit.INSTANCE instead.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkInvoker extends LambdaBase implements Function0 {
    public final Function0 action;

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

    public ThunkInvoker(Function0 action) {
        super(0);
        this.action = action;
    }
}
