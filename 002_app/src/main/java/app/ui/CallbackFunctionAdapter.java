/*
 * Adapts a MessageListener to a Kotlin one-argument function, forwarding each argument and
 * returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackFunctionAdapter implements Function1 {
    public final MessageListener callback;

    public CallbackFunctionAdapter(MessageListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke(obj);
        return Unit.INSTANCE;
    }
}
