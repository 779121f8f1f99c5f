/*
 * Function0 with no input that sends the single RetryEvent6 instance to the captured onEvent
 * callback on each call, so it emits the same intent every time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * EmitDefaultEventAction - Dispatches view events.
 */
public final class EmitDefaultEventAction extends Lambda implements Function0<Unit> {
    public final Function1<CreateIntent, Unit> onEvent;
    public EmitDefaultEventAction(Function1<? super CreateIntent, Unit> onEvent) {
        super(0);
        // The unchecked cast narrows ? super CreateIntent to CreateIntent. It changes only the
        // declared type, because generics are erased at runtime.
        this.onEvent = (Function1<CreateIntent, Unit>) onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(RetryEvent6.INSTANCE);
        return Unit.INSTANCE;
    }


}
