/*
 * Zero-argument action that runs the wrapped callback and returns Unit, so a plain callback can be
 * stored as a button action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction2 extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> callback;

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public CallbackAction2(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }

}
