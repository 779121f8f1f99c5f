/*
 * Function1 that turns an int into a new EffectCardClickEvent and sends it to the captured onEvent
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * IntEventMapper - Dispatches view events.
 */
public final class IntEventMapper extends Lambda implements Function1<Integer, Unit> {
    public final Function1<CreateIntent, Unit> onEvent;
    public IntEventMapper(Function1<? super CreateIntent, Unit> onEvent) {
        super(1);
        this.onEvent = (Function1<CreateIntent, Unit>) onEvent;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed through Number, so any Number works, and a fractional value is
        // truncated toward zero: 2.9 gives 2.
        int effectId = ((Number) o).intValue();
        onEvent.invoke(new EffectCardClickEvent(effectId));
        return Unit.INSTANCE;
    }


}
