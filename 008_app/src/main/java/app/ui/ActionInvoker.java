/*
 * Wraps a no-argument callback as a Kotlin Function0 returning Unit; each invoke runs the stored
 * action once and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker extends Lambda implements Function0<Unit> {
    public final Function0<Unit> action;

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

    public ActionInvoker(Function0<Unit> function) {
        super(0);
        action = function;
    }
}
