/*
 * Holds a no-argument callback and runs it when invoked, returning Unit whatever the callback
 * produced or did.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnerThird extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> action;

    public ActionRunnerThird(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        // Any result of the wrapped action is dropped.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
