/*
 * Function1 that wraps each query string in a new InspirationClickEvent and passes it to onEvent.
 * The string goes through as-is, with no trimming or empty check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * StringEventMapper - Dispatches view events.
 */
public final class StringEventMapper extends Lambda implements Function1<String, Unit> {
    public final Function1<CreateIntent, Unit> onEvent;
    public StringEventMapper(Function1<? super CreateIntent, Unit> onEvent) {
        super(1);
        this.onEvent = (Function1<CreateIntent, Unit>) onEvent;
    }

    @Override
    public final Object invoke(Object o) {
        String query = (String) o;
        onEvent.invoke(new InspirationClickEvent(query));
        return Unit.INSTANCE;
    }


}
