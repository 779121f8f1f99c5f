/*
 * Wraps a Function0 so that invoking it runs the action, discards the action's result, and always
 * hands back Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkInvokerB extends LambdaBase implements Function0 {
    public final Function0 action;

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

    public ThunkInvokerB(Function0 action) {
        super(0);
        this.action = action;
    }
}
