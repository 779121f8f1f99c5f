/*
 * Wraps an optional zero-argument action: each call invokes it when present, does nothing when it
 * is null, and returns Unit either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalActionRunner extends LambdaBase implements Function0 {

    public final Function0 action;

    public OptionalActionRunner(Function0 function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function = this.action;
        if (function != null) {
            function.invoke();
        }
        return Unit.INSTANCE;
    }
}
