/*
 * Adapts a Function0<Unit> callback: each call runs the callback once and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackInvoker extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> callback;

    public UnitCallbackInvoker(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
