/*
 * Runs a wrapped callback when invoked; a null callback is allowed and turns the call into a no-op
 * that still returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackInvoker2 extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> callback;

    public OptionalCallbackInvoker2(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> cb = callback;
        if (cb != null) {
            cb.invoke();
        }
        return Unit.INSTANCE;
    }
}
