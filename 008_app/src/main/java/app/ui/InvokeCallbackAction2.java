/*
 * Forwards each call to a wrapped callback and returns Unit. ComposeCopyRow remembers one around
 * its dismiss callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction2 extends LambdaBase
        implements Function0<Unit> {
    public final Function0<Unit> callback;

    public InvokeCallbackAction2(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
