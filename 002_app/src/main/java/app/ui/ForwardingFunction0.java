/*
 * Wraps another Function0, running it and discarding its result so that callers always receive
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingFunction0 implements Function0 {
    public final Function0 function;

    public ForwardingFunction0(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        this.function.invoke();
        return Unit.INSTANCE;
    }
}
