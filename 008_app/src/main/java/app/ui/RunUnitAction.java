/*
 * Wraps a no-argument callback and forwards each invoke to it; ShowActionHandler uses it to hand
 * onClick to ShowActionLauncher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunUnitAction extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> action;

    public RunUnitAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
