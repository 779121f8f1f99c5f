/*
 * Function0 that sends the shared PreviewTabTapEvent instance to onEvent each time it is called,
 * so every call emits that same object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * EmitEmptyEventAction - Dispatches view events.
 */
public final class EmitEmptyEventAction extends Lambda implements Function0<Unit> {
    public final Function1<CreateIntent, Unit> onEvent;
    public EmitEmptyEventAction(Function1<? super CreateIntent, Unit> onEvent) {
        super(0);
        // The cast only changes the compile-time type of the callback. Erasure means no check
        // happens at runtime.
        this.onEvent = (Function1<CreateIntent, Unit>) onEvent;
    }

    @Override
    public final Object invoke() {
        onEvent.invoke(PreviewTabTapEvent.INSTANCE);
        return Unit.INSTANCE;
    }


}
