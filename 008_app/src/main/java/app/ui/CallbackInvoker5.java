/*
 * Binds a CreatorItem callback to one item so the pair can be run later as a zero-argument action
 * that returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker5 extends LambdaBase implements Function0<Unit> {
    public final Function1<CreatorItem, Unit> callback;
    public final CreatorItem item;

    public CallbackInvoker5(Function1<? super CreatorItem, Unit> callback, CreatorItem item) {
        super(0);
        // Unchecked cast that narrows the wildcard parameter type; invoke only ever passes the
        // stored CreatorItem, so the narrower type holds.
        this.callback = (Function1<CreatorItem, Unit>) callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
