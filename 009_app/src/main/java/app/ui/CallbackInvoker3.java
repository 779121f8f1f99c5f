/*
 * Wraps a no-argument callback so it can be passed where a Function0 returning Unit is expected.
 * Each invoke calls it once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker3 extends Lambda implements Function0<Unit> {
    public CallbackInvoker3(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public final Function0<Unit> callback;
}
