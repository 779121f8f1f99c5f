/*
 * Defers a call to a boolean callback with a value fixed at construction.
 * AutoChangeModelResultHandler posts it to the main thread to report whether the switch succeeded;
 * a null callback makes it a no-op.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeBooleanCallback extends LambdaBase implements Function0<Unit> {
    public final Function1<Boolean, Unit> callback;
    public final boolean value;

    public InvokeBooleanCallback(Function1<? super Boolean, Unit> function1, boolean z) {
        super(0);
        this.callback = (Function1<Boolean, Unit>) function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(this.value));
        }
        return Unit.INSTANCE;
    }
}
