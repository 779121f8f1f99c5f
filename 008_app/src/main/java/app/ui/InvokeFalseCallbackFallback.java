package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Defers a call to a boolean callback with false. It behaves exactly like InvokeFalseCallback: a
 * null callback is skipped, and invoking it always returns Unit.
 */
public final class InvokeFalseCallbackFallback extends LambdaBase implements Function0<Unit> {
    public final Function1<Boolean, Unit> callback;

    public InvokeFalseCallbackFallback(Function1<? super Boolean, Unit> function1) {
        super(0);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke() {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
