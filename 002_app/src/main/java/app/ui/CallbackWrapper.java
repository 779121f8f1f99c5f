/*
 * One-argument function that forwards its argument to the wrapped callback and always returns
 * Unit, dropping whatever the callback returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackWrapper extends Lambda implements Function1 {
    public final Function1<ValueHolder5<Boolean>, Unit> callback;

    public CallbackWrapper(Function1<? super ValueHolder5<Boolean>, Unit> function1) {
        super(1);
        // The unchecked cast only widens the wildcard, so callers must still pass
        // ValueHolder5<Boolean> values.
        this.callback = (Function1<ValueHolder5<Boolean>, Unit>) (Function1) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Function1) this.callback).invoke(obj);
        return Unit.INSTANCE;
    }
}
