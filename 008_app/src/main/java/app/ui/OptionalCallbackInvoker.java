/*
 * Wraps a possibly null callback. Invoking it runs the callback when one is present and otherwise
 * does nothing; either way it returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackInvoker extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> $callback;

    public OptionalCallbackInvoker(Function0<Unit> function0) {
        super(0);
        this.$callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Function0<Unit> function0 = this.$callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
