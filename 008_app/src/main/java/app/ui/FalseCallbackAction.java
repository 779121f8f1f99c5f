/*
 * Reports false to an optional Boolean callback when invoked. If the callback is null, it does
 * nothing and still returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseCallbackAction extends LambdaBase implements Function0<Unit> {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invoke() {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /**
     * A null callback is accepted and stored unchanged.
     */
    public FalseCallbackAction(Function1<? super Boolean, Unit> function1) {
        super(0);
        this.callback = (Function1) function1;
    }
}
