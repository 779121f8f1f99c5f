/*
 * Function0 that wraps a PendingTask, runs it on invoke, discards its result and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondActionDelegate extends LambdaBase implements Function0 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * PendingTask must be a Function0 of Unit to fit the field type.
     */
    public SecondActionDelegate(PendingTask action) {
        super(0);
        this.action = action;
    }
}
