/*
 * Adapts the two-argument input(String, int) of SearchPresenterImpl to a one-argument function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputCallback extends FunctionDelegate implements Function1 {
    public InputCallback(SearchPresenterImpl presenter) {
        super(1, presenter, SearchPresenterImpl.class, "input", "input(Ljava/lang/String;I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        String query = (String) value;
        // Always passes 0 as the int argument, so callers supply only the query string.
        SearchPresenterImpl.input((SearchPresenterImpl) this.receiver, query, 0);
        return Unit.INSTANCE;
    }
}
