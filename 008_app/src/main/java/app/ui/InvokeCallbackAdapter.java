/*
 * Adapts a no-argument callback to a one-argument function over DialogHolder3. The holder passed
 * in is ignored, and the wrapped action runs once per invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeCallbackAdapter extends Lambda implements Function1<DialogHolder3, Unit> {

    public InvokeCallbackAdapter(Function0<Unit> function0) {
        super(1);
        this.action = function0;
    }

    @Override
    public final Object invoke(final Object o) {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public final Function0<Unit> action;
}
