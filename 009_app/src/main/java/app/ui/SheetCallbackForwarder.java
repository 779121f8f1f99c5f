/*
 * Forwards each string payload to the holder's callback, read at call time, and does nothing when
 * that callback is null; in both cases it returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetCallbackForwarder extends LambdaBase implements Function1<String, Unit> {
    public final SheetCallbackHolder holder;

    public SheetCallbackForwarder(SheetCallbackHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object payload) {
        Function1 callback = holder.callback;
        if (callback != null) {
            callback.invoke(payload);
        }
        return Unit.INSTANCE;
    }
}
