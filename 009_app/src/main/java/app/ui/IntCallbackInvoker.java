/*
 * A Function0 that fixes one index and, when invoked, passes it to the held Function1 callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackInvoker extends LambdaBase implements Function0<Unit> {
    public final Function1<Integer, Unit> callback;
    public final int index;


    @Override
    public final Object invoke() {
        callback.invoke(index);
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes the index before the callback, the reverse of the field order.
     */
    public IntCallbackInvoker(int index, Function1 callback) {
        super(0);
        this.callback = callback;
        this.index = index;
    }
}
