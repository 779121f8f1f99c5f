/*
 * Wraps a one-argument function: invoke passes its argument straight through but always returns
 * Unit, dropping the wrapped function's result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuotaConsumer extends Lambda implements Function1 {
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke(obj);
        return Unit.INSTANCE;
    }

    public QuotaConsumer(Function1 function1) {
        super(1);
        this.callback = function1;
    }
}
