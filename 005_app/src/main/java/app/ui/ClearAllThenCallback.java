/*
 * Clears the search history, sends a "clear_all" click event and then runs the wrapped callback,
 * in that order. The callback therefore runs only after both the clear and the event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAllThenCallback extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> callback;

    @Override
    public final Object invoke() {
        SearchHistoryManager manager = (SearchHistoryManager)SearchServiceLocator.getService();
        manager.clear();
        SearchClickEvent event = new SearchClickEvent("clear_all", null);
        EventSender.send(event);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public ClearAllThenCallback(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }

}
