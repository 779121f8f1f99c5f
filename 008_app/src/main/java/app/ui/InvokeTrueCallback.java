package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Defers a call to a boolean callback with true, so it can be posted to the main thread.
 * AutoChangeModelResultHandler uses it for a SKIP result; a null callback is skipped.
 */
public final class InvokeTrueCallback extends LambdaBase implements Function0<Unit> {
    public final Function1<Boolean, Unit> callback;

    public InvokeTrueCallback(Function1<? super Boolean, Unit> function1) {
        super(0);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke() {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
