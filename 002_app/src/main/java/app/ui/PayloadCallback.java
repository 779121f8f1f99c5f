/*
 * Wraps a one-argument Kotlin function so that it receives the payload unwrapped from a
 * PayLoadHolder. When that payload is null, the function is not called.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayloadCallback extends LambdaBase implements Function1 {
    
    public final Function1<Payload, Unit> callback;

    public PayloadCallback(SheetEventListener callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {

        // Throws ClassCastException if the argument is not a PayLoadHolder.
        PayLoadHolder holder = (PayLoadHolder) result;
        Object payload = holder.payLoad;
        if (payload != null) {
            ((Function1) callback).invoke(payload);
        }
        return Unit.INSTANCE;
    }
}
