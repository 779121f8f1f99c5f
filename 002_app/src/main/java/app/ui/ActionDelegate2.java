/*
 * Function0 that wraps a PendingAction, runs it on invoke, drops whatever it returns and answers
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDelegate2 extends LambdaBase implements Function0 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * PendingAction must itself be a Function0 of Unit, since it is stored in that field type.
     */
    public ActionDelegate2(PendingAction action) {
        super(0);
        this.action = action;
    }
}
