/*
 * Function0 that sends the single ErrorRetryEvent instance to onEvent on each call, so repeated
 * taps emit the same object repeatedly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * EmitSignalEventAction - Dispatches view events.
 */
public final class EmitSignalEventAction extends Lambda implements Function0<Unit> {
    public final Function1<CreateIntent, Unit> onEvent;
    public EmitSignalEventAction(Function1<? super CreateIntent, Unit> onEvent) {
        super(0);
        // The unchecked cast lets the callback be stored with an exact CreateIntent parameter. It
        // has no runtime effect under erasure.
        this.onEvent = (Function1<CreateIntent, Unit>) onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(ErrorRetryEvent.INSTANCE);
        return Unit.INSTANCE;
    }


}
