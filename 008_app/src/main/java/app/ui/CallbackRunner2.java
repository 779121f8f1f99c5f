/*
 * Wraps a no-argument callback so that invoking it runs the callback once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner2 extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> callback;

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public CallbackRunner2(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }
}
