/*
 * Wraps a no-argument callback so it can be remembered as a dialog action. Invoking it runs the
 * callback once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $callback;

    public DismissCallbackAction(Function0<Unit> function0) {
        super(0);
        this.$callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
