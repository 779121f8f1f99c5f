/*
 * Turns an optional no-argument callback into a one-argument action on an ActionButton2: the
 * button passed in is ignored and only the stored callback is run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallbackInvoker extends Lambda implements Function1<ActionButton2, Unit> {
    public final Function0<Unit> $callback;

    public ActionCallbackInvoker(Function0<Unit> function0) {
        super(1);
        this.$callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        Function0<Unit> function0 = this.$callback;
        // With a null callback the action does nothing and still returns Unit.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
