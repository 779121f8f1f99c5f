/*
 * No-argument action that calls the captured callback with the fixed int it was built with. For
 * example, built with 3, it invokes the callback with 3 every time it runs, and it always returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackInvoker3 extends LambdaBase implements Function0<Unit> {
    public final Function1<Integer, Unit> callback;
    public final int value;

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }

    public IntCallbackInvoker3(int value, Function1 callback) {
        super(0);
        this.callback = callback;
        this.value = value;
    }
}
