/*
 * Holds a toggle-click action. Each invoke calls it exactly once and then returns Unit.INSTANCE to
 * the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleClickInvoker extends LambdaBase implements Function0 {
    public final Function0<Unit> action;

    public ToggleClickInvoker(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
