/*
 * Wraps a no-argument action as a Function0 that runs it once per invocation and returns Unit,
 * leaving all behaviour to the wrapped action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryActionWrapper extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public SecondaryActionWrapper(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }
}
